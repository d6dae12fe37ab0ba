/*
 * Tests PwUtil's auth-string round trip, the factory's gzds_pw_util checker and main's output;
 * runMain is shared with God3PwUtilTest to capture a main's stdout as lines.
 */
package com.mitetia.ems.utils.authenticate;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

class PwUtilTest {

    /**
     * 运行main，返回其输出的各行
     */
    static String[] runMain(Runnable main) throws Exception {
        // The previous stream is restored in finally so a failing main leaves System.out intact
        // for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, and split drops trailing empty strings, so a final newline
        // adds no empty line.
        return buf.toString("UTF-8").split("\\R");
    }

    @Test
    void authStrRoundTripAndCheck() throws Exception {
        String authStr = PwUtil.createAuthStr(new AuthVo("user", "secret"));
        AuthVo authVo = PwUtil.getAuthVo(authStr);
        assertEquals("user", authVo.getLoginName());
        // The first 16 characters of the auth string must be the safe code.
        assertEquals(authStr.substring(0, 16), authVo.getSafeCode());
        PwUtil pwUtil = new GzdsPwUtil();
        assertTrue(pwUtil.authenticatePar(authVo, "secret"));
        assertFalse(pwUtil.authenticatePar(authVo, "other"));
        // An empty string must parse to null rather than throw.
        assertNull(PwUtil.getAuthVo(""));
    }

    @Test
    void gzdsCheckerFromFactory() throws Exception {
        PwUtil gzds = PwUtilsFactory.getPwUtil(PwUtilType.initType("gzds_pw_util"));
        String authStr = PwUtil.createAuthStr(new AuthVo("user", "secret"));
        assertTrue(gzds.authenticate("secret", authStr));
        assertFalse(gzds.authenticate("secret", ""));
        // An unknown type name gives null.
        assertNull(PwUtilType.initType("unknown"));
    }

    @Test
    void mainPrintsTrue() throws Exception {
        String[] lines = runMain(() -> PwUtil.main(new String[0]));
        // Only the last printed line is checked.
        assertEquals("true", lines[lines.length - 1]);
    }
}
