/*
 * Tests both sides of a share: sendRequest turning a request into an intent for the client
 * package, and handleIntent turning the client's answer back into a response. setUp builds a fresh
 * activity and API for each test and gathers error-callback text in errors, while handleIntent's
 * handler adds to responses. The client exists only once ClientAppStub.install has registered it
 * in Robolectric's package manager, and answers are built with ClientAppStub.answer.
 */
package com.renvozo.meipaimv.sdk.openapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvozo.meipaimv.ClientAppStub;
import com.renvozo.meipaimv.sdk.constants.CSConstant;
import com.renvozo.meipaimv.sdk.modelbase.BaseResponse;
import com.renvozo.meipaimv.sdk.modelbase.ErrorCode;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiBaseObject;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiImageObject;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiMessage;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageRequest;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiSendMessageResponse;
import com.renvozo.meipaimv.sdk.modelmsg.MeipaiVideoObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeipaiApiImplTest {

    private Activity activity;
    private MeipaiApiImpl api;
    /**
     * Filled by the error callback set in setUp; tests read it to tell a reported failure from a
     * silent refusal.
     */
    private final List<String> errors = new ArrayList<>();
    private final List<BaseResponse> responses = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = new MeipaiApiImpl(activity, "app-key", false);
        api.setIErrorCallbackInterface(errors::add);
    }

    /**
     * Sets no scene, so whatever an unset scene is sent as applies.
     */
    private static MeipaiSendMessageRequest request(MeipaiBaseObject media, String transaction) {
        MeipaiMessage message = new MeipaiMessage();
        message.setMediaObject(media);
        MeipaiSendMessageRequest request = new MeipaiSendMessageRequest();
        request.transaction = transaction;
        request.setMessage(message);
        return request;
    }

    private static MeipaiVideoObject video(String path) {
        MeipaiVideoObject video = new MeipaiVideoObject();
        video.videoPath = path;
        return video;
    }

    @Test
    public void isMeipaiAppInstalled() {
        // Robolectric's package manager starts without the client, so this is false until install.
        assertFalse(api.isMeipaiAppInstalled());
        ClientAppStub.install(activity);
        assertTrue(api.isMeipaiAppInstalled());
        // the stand-in's signature is not the client's release signature
        assertFalse(new MeipaiApiImpl(activity, "app-key", true).isMeipaiAppInstalled());
    }

    @Test
    public void sendRequestSharesVideo() {
        ClientAppStub.install(activity);
        // No scene is set on this request, yet the extras checked below carry MP_SCENE_VIDEO, so
        // that is what an unset scene is sent as.
        assertTrue(api.sendRequest(activity, request(video("/sdcard/clip.mp4"), "tx-1")));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CSConstant.CS_SDK_ACTION, intent.getAction());
        // The intent is aimed at the client by package name, the same name the stub installs.
        assertEquals("com.renvozo.meipaimv", intent.getPackage());
        Bundle extras = intent.getExtras();
        assertEquals("app-key", extras.getString(CSConstant.CS_3RD_APP_KEY));
        assertEquals(activity.getPackageName(), extras.getString(CSConstant.CS_3RD_PACKAGE_NAME));
        assertEquals(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString(),
                extras.getString(CSConstant.CS_3RD_APP_NAME));
        // The SDK version travels both as a name and as a code, here 1.5.0 and 150.
        assertEquals("1.5.0", extras.getString(CSConstant.CS_SDK_VERSION_NAME));
        assertEquals(150, extras.getInt(CSConstant.CS_SDK_VERSION_CODE));
        assertEquals(CSConstant.COMMAND_TYPE_3RD_REQ_MP, extras.getInt(CSConstant.CONSTATNT_COMMAND_TYPE, -1));
        assertEquals("tx-1", extras.getString(CSConstant.CONSTATNT_TRANSATION));
        assertEquals(MeipaiSendMessageRequest.MP_SCENE_VIDEO, extras.getInt(CSConstant.CONSTATNT_REQUEST_SCENE, -1));
        assertEquals(MeipaiBaseObject.TYPE_VIDEO, extras.getInt(CSConstant.CONSTATNT_MEDIA_TYPE, -1));
        // The media travels as bytes from MeipaiMessage.marshall; comparing with a freshly built
        // video of the same path expects equal content to marshal to equal bytes.
        assertArrayEquals(MeipaiMessage.marshall(video("/sdcard/clip.mp4")),
                extras.getByteArray(CSConstant.CONSTATNT_MESSAGE_MEDIA));
    }

    @Test
    public void sendRequestSharesImage() {
        ClientAppStub.install(activity);
        MeipaiImageObject image = new MeipaiImageObject();
        image.imagePath = "/sdcard/photo.jpg";
        MeipaiSendMessageRequest request = request(image, "tx-2");
        // Unlike the video test, the scene is set here, and both the media type and the scene must
        // come through.
        request.setScene(MeipaiSendMessageRequest.MP_SCENE_IMAGES);
        assertTrue(api.sendRequest(activity, request));

        Bundle extras = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals(MeipaiBaseObject.TYPE_IMGS, extras.getInt(CSConstant.CONSTATNT_MEDIA_TYPE, -1));
        assertEquals(MeipaiSendMessageRequest.MP_SCENE_IMAGES, extras.getInt(CSConstant.CONSTATNT_REQUEST_SCENE, -1));
    }

    @Test
    public void sendRequestRefusesInvalidRequests() {
        ClientAppStub.install(activity);
        // An empty path, a request with no message and a null request are each refused with false;
        // they start nothing and, unlike a missing client, call no error callback.
        assertFalse(api.sendRequest(activity, request(video(""), "tx")));
        assertFalse(api.sendRequest(activity, new MeipaiSendMessageRequest()));
        assertFalse(api.sendRequest(activity, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void clientMissingCallsErrorCallback() {
        // With no client installed both calls fail; the test expects two error texts from them
        // together, the first being the not-installed message from the send.
        assertFalse(api.sendRequest(activity, request(video("/sdcard/clip.mp4"), "tx")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent answer = answer("tx");
        assertFalse(api.handleIntent(answer, responses::add));
        assertTrue(responses.isEmpty());
        assertEquals(2, errors.size());
        assertEquals("meipai is not installed or signature is incorrect", errors.get(0));
    }

    /** The client's answer to a request that carries no media. */
    private static Intent answer(String transaction) {
        // An intent with only a transaction gives a request with no message, so the stub answers
        // with ERR_SENT_FAILED and its errStr.
        return ClientAppStub.answer(new Intent().putExtra(CSConstant.CONSTATNT_TRANSATION, transaction));
    }

    @Test
    public void handleIntentReadsClientAnswer() {
        ClientAppStub.install(activity);
        // The handler is called exactly once, with a MeipaiSendMessageResponse that carries the
        // transaction back.
        assertTrue(api.handleIntent(answer("tx-3"), responses::add));

        assertEquals(1, responses.size());
        MeipaiSendMessageResponse response = (MeipaiSendMessageResponse) responses.get(0);
        assertEquals(ErrorCode.ERR_SENT_FAILED, response.errCode);
        assertEquals("the request carries no video or image", response.errStr);
        assertEquals("tx-3", response.transaction);
    }

    @Test
    public void handleIntentRefusesOtherSenders() {
        ClientAppStub.install(activity);
        // Each answer fails one check: another sender package, a different signature, no
        // transaction, or no extras at all; none of them reaches the handler.
        assertFalse(api.handleIntent(answer("tx").putExtra(CSConstant.CONSTATNT_PACKNAME, "com.other.app"), responses::add));
        assertFalse(api.handleIntent(answer("tx").putExtra(CSConstant.CONSTATNT_SIGNATURE, "0123"), responses::add));
        assertFalse(api.handleIntent(answer(null), responses::add));
        assertFalse(api.handleIntent(new Intent(), responses::add));
        assertTrue(responses.isEmpty());
    }
}
