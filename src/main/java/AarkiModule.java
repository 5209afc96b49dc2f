/*
 * Passes three calls straight through to AarkiContact: registering a free or a paid app with the
 * current LoaderAPI activity, an app id and a secret, or reporting a named event.
 */
import com.aarki.AarkiContact;
import com.ideaworks3d.marmalade.LoaderAPI;

class AarkiModule {

    public void AarkiModule_registerFreeApp(final String appId, final String appSecret) {
        AarkiContact.registerApp(LoaderAPI.getActivity(), appId, appSecret);
    }

    public void AarkiModule_registerPaidApp(final String appId, final String appSecret) {
        AarkiContact.registerPaidApp(LoaderAPI.getActivity(), appId, appSecret);
    }

    public void AarkiModule_registerEvent(final String event) {
        AarkiContact.registerEvent(event);
    }

}
