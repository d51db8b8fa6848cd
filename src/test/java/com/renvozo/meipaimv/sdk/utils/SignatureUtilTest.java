/*
 * Tests SignatureUtil against packages registered in Robolectric's package manager: checking a
 * package's signature digest against an expected hex string, and building the hex digest text for
 * a package or for the running app.
 */
package com.renvozo.meipaimv.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.renvozo.meipaimv.ClientAppStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilTest {

    /**
     * Expected digests of the signatures installed below; MD5_OF_1_2_3 must match the stub
     * client's installed signature bytes.
     */
    private static final String MD5_OF_1_2_3 = "5289df737df57326fcdd22597afb1fac";
    private static final String MD5_OF_4_5_6 = "b4a3ba90641372b4e4eaa841a5a400ec";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void checkSignatureComparesMd5OfInstalledPackage() {
        ClientAppStub.install(context);
        assertTrue(SignatureUtil.checkSignature(context, ClientAppStub.PACKAGE_NAME, MD5_OF_1_2_3));
        assertFalse(SignatureUtil.checkSignature(context, ClientAppStub.PACKAGE_NAME, MD5_OF_4_5_6));
        // An empty expected value does not match, and a package that is not installed gives false
        // rather than an error.
        assertFalse(SignatureUtil.checkSignature(context, ClientAppStub.PACKAGE_NAME, ""));
        assertFalse(SignatureUtil.checkSignature(context, "com.not.installed", MD5_OF_1_2_3));
    }

    @Test
    public void getHexMD5SignatureJoinsEverySignature() {
        ClientAppStub.install(context);
        assertEquals(MD5_OF_1_2_3, SignatureUtil.getHexMD5Signature(context, ClientAppStub.PACKAGE_NAME));
        assertNull(SignatureUtil.getHexMD5Signature(context, "com.not.installed"));

        PackageInfo own = new PackageInfo();
        own.packageName = context.getPackageName();
        own.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3}), new Signature(new byte[] {4, 5, 6})};
        shadowOf(context.getPackageManager()).installPackage(own);
        // With two signatures the result is each signature's 32-character digest joined in order,
        // 64 characters in all.
        assertEquals(MD5_OF_1_2_3 + MD5_OF_4_5_6, SignatureUtil.getCurAppSignature(context));
    }
}
