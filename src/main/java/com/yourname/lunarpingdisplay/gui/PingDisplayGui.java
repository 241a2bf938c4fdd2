/*
 * Builds a settings screen with three toggle buttons and a Done button, and shows a live preview
 * of the ping readout. Button clicks flip the mod, HUD and background flags held as static state
 * in ClientProxy and PingHUD, then relabel the button that changed. Mouse press, drag and release
 * events are passed to PingHUD, which moves or resizes the preview and draws snap guides. Drawing
 * adds centred title lines, the preview while the HUD is on, and a red box listing the failure
 * reason when ClientProxy reports a failure.
 */
package com.yourname.lunarpingdisplay.gui;

import com.yourname.lunarpingdisplay.hud.PingHUD;
import com.yourname.lunarpingdisplay.proxy.ClientProxy;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class PingDisplayGui extends GuiScreen {

    private GuiButton toggleModButton;
    private GuiButton toggleHudButton;
    private GuiButton toggleBgButton;

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        // Centres a 200-wide button; with a width of 320 this gives 160 - 100 = 60, and only the
        // Done button uses it.
        int buttonX = this.field_146294_l / 2 - 100;

        // The toggle buttons are made anew on every init, so after a resize they are placed for
        // the current screen size.
        toggleModButton = toggleHudButton = toggleBgButton = null;
        // Each update method builds its button when the field is null and otherwise only relabels
        // it, so nulling the fields first makes these three calls construct fresh buttons.
        updateToggleModButtonText();
        updateToggleHudButtonText();
        updateToggleBgButtonText();

        this.field_146292_n.add(toggleModButton);
        this.field_146292_n.add(toggleHudButton);
        this.field_146292_n.add(toggleBgButton);
        // Done takes id 3 and sits at height/2 + 45, below the toggles at -55, -30 and -5.
        this.field_146292_n.add(new GuiButton(3, buttonX, this.field_146295_m / 2 + 45, 200, 20, "Done"));
    }

    /**
     * The label is "Mod: " followed by §a Enabled or §c Disabled; the first call places the
     * button, and later calls keep its position and change only the text.
     */
    private void updateToggleModButtonText() {
        String color = ClientProxy.isEnabled() ? "§a" : "§c";
        String text = ClientProxy.isEnabled() ? "Enabled" : "Disabled";
        if (this.toggleModButton == null) {
            this.toggleModButton = new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 55, 200, 20,
                    "Mod: " + color + text);
        } else {
            this.toggleModButton.field_146126_j = "Mod: " + color + text;
        }
    }

    /**
     * Same pattern as the mod button, reading ClientProxy.isHudEnabled() and placing the button 25
     * pixels lower.
     */
    private void updateToggleHudButtonText() {
        String color = ClientProxy.isHudEnabled() ? "§a" : "§c";
        String text = ClientProxy.isHudEnabled() ? "Enabled" : "Disabled";
        if (this.toggleHudButton == null) {
            this.toggleHudButton = new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 30, 200, 20,
                    "HUD: " + color + text);
        } else {
            this.toggleHudButton.field_146126_j = "HUD: " + color + text;
        }
    }

    /**
     * Reads the flag from PingHUD rather than ClientProxy; its id 2 is what the click handler
     * matches for the background toggle.
     */
    private void updateToggleBgButtonText() {
        String color = PingHUD.isBackgroundEnabled() ? "§a" : "§c";
        String text = PingHUD.isBackgroundEnabled() ? "Enabled" : "Disabled";
        if (this.toggleBgButton == null) {
            this.toggleBgButton = new GuiButton(2, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 5, 200, 20,
                    "Background: " + color + text);
        } else {
            this.toggleBgButton.field_146126_j = "Background: " + color + text;
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Turning the mod off also turns the HUD off if it was on. It is flipped first, while the
        // mod is still on, since toggleHudEnabled only toggles then.
        if (button.field_146127_k == 0 && !ClientProxy.hasFailed()) {
            if (ClientProxy.isEnabled() && ClientProxy.isHudEnabled()) {
                ClientProxy.toggleHudEnabled();
                updateToggleHudButtonText();
            }

            ClientProxy.toggleModEnabled();
            updateToggleModButtonText();
        } else if (button.field_146127_k == 1 && ClientProxy.isEnabled() && !ClientProxy.hasFailed()) {
            ClientProxy.toggleHudEnabled();
            updateToggleHudButtonText();
        } else if (button.field_146127_k == 2 && ClientProxy.isHudEnabled()) {
            PingHUD.toggleBackground();
            updateToggleBgButtonText();
        } else if (button.field_146127_k == 3) {
            this.field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // PingHUD gets every press after the superclass call and ignores any press that is not
        // button 0 or that lands outside the handle and the HUD box.
        PingHUD.handleMouseClick(this, mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedButton, long timeSinceLastClick) {
        // Only the cursor position is passed on; PingHUD does nothing unless an earlier press
        // started a drag or a resize.
        PingHUD.handleMouseDrag(mouseX, mouseY);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        // Ends any drag or resize; PingHUD saves the config only if one was active.
        PingHUD.handleMouseRelease();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The order matters: backdrop first, then text, preview and failure box, and the
        // superclass call last, so anything it draws appears on top of them.
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, "Lunar Ping Display", this.field_146294_l / 2, 30, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "Drag to move . Corner handle to scale", this.field_146294_l / 2, 50, 0xAAAAAA);
        this.func_73732_a(this.field_146289_q, "§7Yellow lines = snap alignment", this.field_146294_l / 2, 65, 0xAAAAAA);

        // Render preview of HUD position
        if (ClientProxy.isHudEnabled()) {
            ScaledResolution sr = new ScaledResolution(this.field_146297_k);
            PingHUD.renderPreview(this, sr);
        }

        // Show failure info
        if (ClientProxy.hasFailed()) {
            // The box runs from boxY - 10 to boxY + 60 and is 220 wide; with a height of 240, boxY
            // is 190.
            int boxY = this.field_146295_m / 2 + 70;
            this.func_73734_a(this.field_146294_l / 2 - 110, boxY - 10, this.field_146294_l / 2 + 110, boxY + 60, 0xAAFF0000);
            this.func_73732_a(this.field_146289_q, "§c§lMOD FAILED TO LOAD", this.field_146294_l / 2, boxY, 0xFF4444);

            // The reason is split on newlines, and each line is drawn 10 pixels lower starting at
            // boxY + 20, so lines at offsets 20, 30, 40 and 50 fall inside the box.
            String[] lines = ClientProxy.getFailureReason().split("\n");
            int y = boxY + 20;
            for (String line : lines) {
                this.func_73732_a(this.field_146289_q, "§7" + line, this.field_146294_l / 2, y, 0xFFFFFF);
                y += 10;
            }
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
