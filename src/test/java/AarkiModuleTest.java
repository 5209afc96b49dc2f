/*
 * Checks AarkiContact's static fields after each AarkiModule call. The free and paid registrations
 * must record the loader's activity, the given id and secret, and the matching paid flag.
 * Registering an event must leave it in AarkiContact.events.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aarki.AarkiContact;
import com.ideaworks3d.marmalade.LoaderAPI;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AarkiModuleTest {

    @Test
    public void registersFreeAppPaidAppAndEventWithTheLoadersActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoaderAPI.setActivity(activity);
        AarkiModule module = new AarkiModule();

        module.AarkiModule_registerFreeApp("free", "s1");
        assertSame(activity, AarkiContact.activity);
        assertFalse(AarkiContact.paid);
        assertEquals("free", AarkiContact.appId);
        assertEquals("s1", AarkiContact.appSecret);

        // Clearing the activity makes the next assertSame show that the paid registration sets it
        // again, rather than keeping the free one's.
        AarkiContact.activity = null;
        module.AarkiModule_registerPaidApp("paid", "s2");
        assertSame(activity, AarkiContact.activity);
        assertTrue(AarkiContact.paid);
        assertEquals("paid", AarkiContact.appId);
        assertEquals("s2", AarkiContact.appSecret);

        module.AarkiModule_registerEvent("won");
        // Compared with a one-element list; any event already present from an earlier test would
        // fail this.
        assertEquals(Arrays.asList("won"), AarkiContact.events);
    }
}
