/*
 * Stand-in for one part of Android's broadcast delivery that Robolectric does not do as Android
 * does: a receiver registered on an activity gets that activity (its context's outer context) as
 * onReceive's context, where Robolectric hands it the sender's bare ContextImpl, from which
 * startActivity without FLAG_ACTIVITY_NEW_TASK fails. sendBroadcast(Intent) here posts the intent
 * to each matching registered receiver with its own outer context. It needs
 * -Drobolectric.createActivityContexts=true (the surefire argLine in pom.xml), which gives each
 * activity a ContextImpl of its own. Registered for the start and every test in
 * src/test/resources/robolectric.properties. See README.md, "Stand-ins".
 */
package androidhost;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowOuterContextImpl extends ShadowContextImpl {
    @Implementation
    protected void sendBroadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadow.extract(app);
        for (ShadowApplication.Wrapper wrapper : shadowApp.getRegisteredReceivers()) {
            boolean forThisApp = intent.getPackage() == null
                    || intent.getPackage().equals(wrapper.context.getPackageName());
            if (forThisApp && wrapper.intentFilter.match(app.getContentResolver(), intent, false,
                    "broadcast") >= 0) {
                Context outer = ReflectionHelpers.callInstanceMethod(wrapper.context, "getOuterContext");
                new Handler(Looper.getMainLooper()).post(
                        () -> wrapper.broadcastReceiver.onReceive(outer, intent));
            }
        }
    }
}
