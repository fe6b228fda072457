// Stand-in for a Firebase internal (the two registration tasks a fetch waits for).
package app.registration;

import com.google.android.gms.tasks.Task;

public interface RegistrationTasks {
    Task primaryTask();

    Task secondaryTask();
}
