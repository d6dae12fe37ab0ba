/*
 * Tests God3PwUtil against strings from CryptTool.encrypt, a fixed upper-case hex string, two
 * rejected inputs with their exact messages, the factory's js_pw_util checker, and main's console
 * output.
 */
package com.mitetia.ems.utils.authenticate;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class God3PwUtilTest {

    private final God3PwUtil god3PwUtil = new God3PwUtil();

    @Test
    void authenticateWithSafeCode() throws Exception {
        String cryptograph = CryptTool.encrypt("secret");
        assertTrue(god3PwUtil.authenticate("secret", cryptograph));
        assertFalse(god3PwUtil.authenticate("other", cryptograph));
    }

    @Test
    void authenticateWithMd5HashIgnoresCase() throws Exception {
        // The stored string here is upper case, so this passes only if the hex comparison ignores
        // case.
        assertTrue(god3PwUtil.authenticate("88888888", "ITHRYAUNDHRJOTFG6ZRUTG7X49R6839VL0M7L9V195I1Q959"));
    }

    @Test
    void authenticateRejectsLockedUserAndShortCryptograph() {
        // Each rejected input must throw an Exception whose message matches exactly.
        Exception locked = assertThrows(Exception.class, () -> god3PwUtil.authenticate("secret", "userunvailable"));
        assertEquals("用户已被锁定！", locked.getMessage());
        Exception shortOne = assertThrows(Exception.class, () -> god3PwUtil.authenticate("secret", "0123456789abcdef"));
        assertEquals("安全域存放的口令不正确！", shortOne.getMessage());
    }

    @Test
    void encryptGivesWhatAuthenticateAccepts() throws Exception {
        PwUtil js = PwUtilsFactory.getPwUtil(PwUtilType.initType("js_pw_util"));
        String key = "0123456789abcdef";
        // The stored form is the key followed by encrypt's output, the same layout
        // CryptTool.encrypt builds.
        assertTrue(js.authenticate("secret", key + js.encrypt("secret", key)));
        // The same password under different keys must give different ciphertexts.
        assertNotEquals(js.encrypt("secret", key), js.encrypt("secret", "fedcba9876543210"));
    }

    @Test
    void mainPrintsCorrect() throws Exception {
        // Passes if any captured line equals the expected text.
        String[] lines = PwUtilTest.runMain(() -> God3PwUtil.main(new String[0]));
        assertTrue(Arrays.asList(lines).contains("正确!"));
    }
}
