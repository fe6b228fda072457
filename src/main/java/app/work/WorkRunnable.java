/*
 * Bundles four unrelated jobs into one Runnable, with kind selecting the job and owner, target,
 * key, value and extra holding that job's objects. Kind 0 moves work to the foreground for
 * WorkForegroundUpdater and completes its future. Kind 1 queues a conditional-properties request
 * on the measurement service client, and kind 2 performs that request on the bound service and
 * always delivers a list. Any other kind cleans up a committed RetryingStream by cancelling its
 * other substreams and futures and removing it from its channel's registry.
 */
package app.work;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.common.internal.Preconditions;

import measurement.AppMetadata;
import measurement.ConditionalPropertiesTask;
import measurement.MeasurementProxy;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.ServiceClient;

import qe.ManagedChannel;

import registry.StreamRegistry;

import retry.RetryingStream;
import retry.Substream;

public final class WorkRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object key;
    public final Object value;
    public final Object extra;

    /**
     * Fixes kind to 1: target is the AtomicReference for the result, value and extra are the two
     * strings, and key stays null.
     */
    public WorkRunnable(MeasurementProxy owner, AtomicReference atomicReference, String str2, String str3) {
        this.kind = 1;
        this.target = atomicReference;
        this.key = null;
        this.value = str2;
        this.extra = str3;
        this.owner = owner;
    }

    /**
     * Callers must order the arguments to suit kind; setForegroundAsync, for example, passes
     * updater, future, UUID, ForegroundInfo, context and 0.
     */
    public WorkRunnable(Object owner, Object target, Object key, Object value, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    // The meaning of the held objects depends on kind.
    @Override
    public final void run() {
        // Filled inside the registry lock and used only after the lock is released.
        oe.Status shutdownStatus = null;
        switch (this.kind) {
            case 0:
                // Moves the work to the foreground unless the future was cancelled.
                try {
                    // A cancelled future skips the move but still falls through to set(null).
                    if (!((SettableFuture) this.target).isCancelled()) {
                        String uuid = ((UUID) this.key).toString();
                        WorkInfo.State state = ((WorkForegroundUpdater) this.owner).workSpecDao.getState(uuid);
                        // A null state means no work spec has this id; either case is passed to
                        // the future through setException.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((Processor) ((WorkForegroundUpdater) this.owner).processor).startForeground(uuid, (ForegroundInfo) this.value);
                        ((Context) this.extra).startService(SystemForegroundDispatcher.createStartForegroundIntent((Context) this.extra, uuid, (ForegroundInfo) this.value));
                    }
                    ((SettableFuture) this.target).set(null);
                    return;
                } catch (Throwable throwable) {
                    ((SettableFuture) this.target).setException(throwable);
                    return;
                }
            case 1:
                ServiceClient client = ((MeasurementRuntime) ((MeasurementProxy) this.owner).runtime).getServiceClient();
                // Both checks run before anything is queued, and the app metadata is built now,
                // while the request is being queued.
                client.checkOnWorkerThread();
                client.checkInitialized();
                client.runOnService(new ConditionalPropertiesTask(client, (AtomicReference) this.target, (String) this.value, (String) this.extra, client.createAppMetadata(false)));
                return;
            case 2:
                // Starts empty, so the finally block sends an empty list when the service is not
                // connected or the remote call fails.
                ArrayList list = new ArrayList<>();
                try {
                    MeasurementService service = ((ServiceClient) this.owner).service;
                    if (service == null) {
                        ((ServiceClient) this.owner).zzj().error.logValues((String) this.target, "Failed to get conditional properties; not connected to service", (String) this.key);
                    } else {
                        // Only reached with a connected service, and the app metadata must be
                        // non-null before the remote call.
                        Preconditions.checkNotNull(this.value);
                        list = MeasurementUtils.toBundles(service.getConditionalProperties((String) this.target, (String) this.key, (AppMetadata) this.value));
                        ((ServiceClient) this.owner).onServiceCall();
                    }
                } catch (RemoteException e2) {
                    ((ServiceClient) this.owner).zzj().error.reportWithError("Failed to get conditional properties; remote exception", (String) this.target, (String) this.key, e2);
                } finally {
                    ((ServiceClient) this.owner).utils().sendConditionalProperties((zzdo) this.extra, list);
                }
                return;
            // Treated as stream cleanup: target is the substream collection, key the committed
            // substream, value and extra two optional futures, owner the stream.
            default:
                // Cancels every substream except the committed one and unregisters the stream.
                for (Substream substream : (Collection<Substream>) this.target) {
                    // Compared by identity, so only the committed substream object is kept
                    // running.
                    if (substream != ((Substream) this.key)) {
                        substream.stream.cancel(RetryingStream.CANCELLED_COMMITTED);
                    }
                }
                Future future = (Future) this.value;
                if (future != null) {
                    // cancel(false) stops the scheduled task without interrupting it if it is
                    // already running.
                    future.cancel(false);
                }
                Future future2 = (Future) this.extra;
                if (future2 != null) {
                    future2.cancel(false);
                }
                RetryingStream stream = (RetryingStream) this.owner;
                StreamRegistry registry = ((ManagedChannel) stream.parent.channel).streamRegistry;
                // Removal and the emptiness check share the lock, so only the call that removes
                // the last stream reads the shutdown status and resets the set.
                synchronized (registry.lock) {
                    ((Collection) registry.streams).remove(stream);
                    if (((Collection) registry.streams).isEmpty()) {
                        shutdownStatus = (oe.Status) registry.shutdownStatus;
                        registry.streams = new HashSet();
                    }
                }
                // Shutdown runs outside the lock, and only once the last stream is gone and a
                // shutdown status has been recorded.
                if (shutdownStatus != null) {
                    ((ManagedChannel) registry.channel).delayedTransport.shutdown(shutdownStatus);
                    return;
                }
                return;
        }
    }
}
