package com.yourname.lunarpingdisplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yourname.lunarpingdisplay.gui.PingDisplayGui;
import com.yourname.lunarpingdisplay.proxy.ClientProxy;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import org.junit.Test;

/** Runs alone in its JVM: a failure stays for the rest of the game. */
public class FailureTest extends GameTest {

    @Test
    public void aFailedReplaceSwitchesTheFeaturesOffAndTheScreenSaysWhy() throws Exception {
        // The overlay field now points at a field GuiIngame does not have, so replacing throws.
        Field overlayField = ClientProxy.class.getDeclaredField("overlayPlayerListField");
        // A null target in set works only because the field is static, so the change outlives this
        // test.
        overlayField.setAccessible(true);
        overlayField.set(null, Minecraft.class.getDeclaredField("field_71466_p"));

        play("player Steve 87", "/pingdisplay");
        assertTrue(mc.field_71462_r instanceof PingDisplayGui);
        // text() compares whole strings, so the colour codes must match as well.
        assertNotNull(text("§c§lMOD FAILED TO LOAD"));
        assertNotNull(text("§7Runtime error while replacing TAB overlay."));
        // With the features off, the ping from the player line is not drawn.
        assertNull(text("87ms"));
    }
}
