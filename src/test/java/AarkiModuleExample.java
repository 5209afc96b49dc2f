/*
 * Under Robolectric, gives the Marmalade loader a built activity, then makes AarkiModule's three
 * calls in order. After each registration it prints what AarkiContact holds, including whether the
 * contact's activity is the loader's. Nothing is asserted; the output is meant to be read.
 */
import android.app.Activity;

import com.aarki.AarkiContact;
import com.ideaworks3d.marmalade.LoaderAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Marmalade host's part: the loader gets an activity, then AarkiModule's three calls. */
@RunWith(RobolectricTestRunner.class)
public class AarkiModuleExample {

    @Test
    public void registers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is set before the module is made or called; AarkiModuleTest expects each
        // registration to record this one.
        LoaderAPI.setActivity(activity);
        System.out.println("loader's activity: " + activity);
        AarkiModule module = new AarkiModule();
        module.AarkiModule_registerFreeApp("free-app", "free-secret");
        show(activity);
        module.AarkiModule_registerPaidApp("paid-app", "paid-secret");
        show(activity);
        module.AarkiModule_registerEvent("level_won");
        // Printed as-is; events left over from earlier tests in this JVM would show here too.
        System.out.println("events registered: " + AarkiContact.events);
    }

    private static void show(Activity activity) {
        System.out.println((AarkiContact.paid ? "paid" : "free") + " app " + AarkiContact.appId
                + " (secret " + AarkiContact.appSecret + ") registered with " + AarkiContact.activity
                + (AarkiContact.activity == activity ? ", the loader's activity" : ", another activity"));
    }
}
