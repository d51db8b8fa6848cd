/*
 * The README's example: a third-party app's Activity that shares a video and an image through the
 * SDK and reads the client app's answers, here given by the stand-in in stubs/. Run it with
 *   mvn -q test -Dtest=ShareExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.renvozo.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvozo.meipaimv.ClientAppStub;
import com.renvozo.meipaimv.sdk.modelbase.BaseResponse;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiBaseObject;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiImageObject;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiMessage;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageRequest;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiVideoObject;
import com.renvozo.meipaimv.sdk.openapi.IMeipaiAPI;
import com.renvozo.meipaimv.sdk.openapi.IMeipaiAPIEventHandler;
import com.renvozo.meipaimv.sdk.openapi.MeipaiApiImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs as a Robolectric test, so the activity, package manager and started intents all live in the
 * JVM and one test drives the whole exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    /** The third-party app's activity. */
    public static class ShareActivity extends Activity implements IMeipaiAPIEventHandler {

        /**
         * Kept in a field because onNewIntent needs the same API object to read answers; onCreate
         * sets it before any answer can arrive.
         */
        private IMeipaiAPI api;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // False skips checking the installed client's signature; MeipaiApiImplTest shows that
            // with true the test client counts as not installed.
            api = new MeipaiApiImpl(this, "example-app-key", false);
            // Failures such as a missing client reach this callback as text, while sendRequest
            // itself just returns false.
            api.setIErrorCallbackInterface(errorMsg -> System.out.println("error: " + errorMsg));

            MeipaiVideoObject video = new MeipaiVideoObject();
            video.videoPath = "/sdcard/DCIM/clip.mp4";
            share(video, MeipaiSendMessageRequest.MP_SCENE_VIDEO, "video-1");

            MeipaiImageObject image = new MeipaiImageObject();
            image.imagePath = "/sdcard/DCIM/photo.jpg";
            share(image, MeipaiSendMessageRequest.MP_SCENE_IMAGES, "image-1");
        }

        /**
         * Wraps the media in a message and a request and hands it to the API, which starts the
         * client; here the scene follows the media kind.
         */
        private void share(MeipaiBaseObject media, int scene, String transaction) {
            MeipaiMessage message = new MeipaiMessage();
            message.setMediaObject(media);
            MeipaiSendMessageRequest request = new MeipaiSendMessageRequest();
            request.transaction = transaction;
            request.setMessage(message);
            request.setScene(scene);
            api.sendRequest(this, request);
        }

        /** The client app answers by starting this activity again. */
        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // handleIntent checks the answer and calls onResponse on this activity only when it
            // accepts it.
            api.handleIntent(intent, this);
        }

        @Override
        public void onResponse(BaseResponse response) {
            System.out.println("answer: errCode=" + response.errCode + " errStr=" + response.errStr
                    + " transaction=" + response.transaction);
        }
    }

    @Test
    public void shareVideoAndImage() {
        ClientAppStub.install(RuntimeEnvironment.getApplication());
        // The client must be installed before setup, because onCreate sends both requests at once;
        // without it nothing is started.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class).setup();
        List<Intent> started = new ArrayList<>();
        Intent intent;
        // Drains every started intent; inserting each at the front reverses the order they come
        // out in, so the loop below answers in sending order, video-1 then image-1.
        while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            started.add(0, intent); // the newest comes first
        }
        for (Intent sent : started) {
            System.out.println("sent: action=" + sent.getAction() + " package=" + sent.getPackage());
            Bundle extras = sent.getExtras();
            // Keys are sorted for stable output, and byte arrays print as their length, since
            // their toString shows no content.
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                System.out.println("  " + key + " = "
                        + (value instanceof byte[] ? ((byte[]) value).length + " bytes" : value));
            }
            // Delivers the client's answer as a new intent, which goes through onNewIntent to
            // onResponse and prints the transaction that was sent.
            controller.newIntent(ClientAppStub.answer(sent));
        }
    }
}
