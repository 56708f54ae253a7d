package zj.health.zyyy.doctor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilsTest {

    @Test
    public void decryptsWhatItEncryptedUnderTheSameKeyOnly() throws Exception {
        String cipher = AesUtils.encrypt("zhangwei", "密码123456");
        assertNotEquals("密码123456", cipher);
        assertEquals("密码123456", AesUtils.decrypt("zhangwei", cipher));
        assertNull(AesUtils.decrypt("lina", cipher));
        assertNull(AesUtils.decrypt("zhangwei", null));
    }
}
