// Stand-in for AdMob's internal settings service (renamed j6.o1_2).
package j6;

public interface o1_2 {
    void zzu(a4_2 parcel) throws android.os.RemoteException;
}
