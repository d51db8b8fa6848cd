/*
 * Tests that a message's type and validity follow its media object, and that a message or a
 * request written to a Bundle reads back with its media and scene.
 */
package com.renvozo.meipaimv.sdk.modelmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeipaiMessageTest {

    @Test
    public void typeAndCheckArgsFollowTheMedia() {
        MeipaiMessage message = new MeipaiMessage();
        assertEquals(MeipaiBaseObject.TYPE_INVALID, message.getType());
        assertFalse(message.checkArgs());

        MeipaiVideoObject video = new MeipaiVideoObject();
        message.setMediaObject(video);
        assertEquals(MeipaiBaseObject.TYPE_VIDEO, message.getType());
        // Setting the media fixes the type at once, but checkArgs also needs a path, so the empty
        // video fails until videoPath is set.
        assertFalse(message.checkArgs());
        video.videoPath = "/sdcard/clip.mp4";
        assertTrue(message.checkArgs());

        MeipaiImageObject image = new MeipaiImageObject();
        // Replacing the media switches the type, and the new image's empty path makes checkArgs
        // fail again.
        message.setMediaObject(image);
        assertEquals(MeipaiBaseObject.TYPE_IMGS, message.getType());
        assertFalse(message.checkArgs());
        image.imagePath = "/sdcard/photo.jpg";
        assertTrue(message.checkArgs());
    }

    @Test
    public void deprecatedBundleCarriesTheMediaAcrossAParcel() {
        MeipaiImageObject image = new MeipaiImageObject();
        image.imagePath = "/sdcard/photo.jpg";
        MeipaiMessage message = new MeipaiMessage();
        message.setMediaObject(image);

        // Going through a Parcel flattens the Bundle as a trip between processes would, so the
        // media must survive real serialisation, not just a shared reference.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(message.toBundle(new Bundle()));
        // Rewinds before reading; without it readBundle would start at the end of the written
        // data.
        parcel.setDataPosition(0);
        // The class loader lets the SDK's own classes be found while the Bundle is unflattened.
        Bundle received = parcel.readBundle(MeipaiImageObject.class.getClassLoader());

        MeipaiBaseObject media = new MeipaiMessage().toObject(received).getMediaObject();
        assertEquals("/sdcard/photo.jpg", ((MeipaiImageObject) media).imagePath);
    }

    @Test
    public void requestReadBackFromItsBundleKeepsMessageAndScene() {
        MeipaiImageObject image = new MeipaiImageObject();
        image.imagePath = "/sdcard/photo.jpg";
        MeipaiMessage message = new MeipaiMessage();
        message.setMediaObject(image);
        MeipaiSendMessageRequest request = new MeipaiSendMessageRequest();
        request.setMessage(message);
        request.setScene(MeipaiSendMessageRequest.MP_SCENE_IMAGES);
        Bundle bundle = new Bundle();
        request.toBundle(bundle);

        // The Bundle constructor reads back what toBundle wrote, giving a request that checkArgs
        // accepts.
        MeipaiSendMessageRequest received = new MeipaiSendMessageRequest(bundle);
        assertTrue(received.checkArgs());
        assertEquals("/sdcard/photo.jpg", ((MeipaiImageObject) received.getMessage().getMediaObject()).imagePath);
        assertEquals(MeipaiSendMessageRequest.MP_SCENE_IMAGES, received.getScene());
    }
}
