/*
 * Supplies an options screen through the mod-menu API. The factory builds a screen that stacks
 * toggles and text inputs in rows below a centered title, each seeded from JalreraMod.getConfig().
 * Edits stay in the widgets until Save, which copies them into the shared config object, writes it
 * to the config directory and loads it back. Reset writes default values into the in-memory
 * config, and Reload replaces it from disk; both then open a new screen so the widgets are seeded
 * again. Done returns to the screen that opened this one.
 */
package dev.jalrera.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.jalrera.JalreraMod;
import dev.jalrera.config.JalreraConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

public class JalreraModMenuImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new JalreraConfigScreen(parent);
    }

    private static class JalreraConfigScreen extends class_437 {
        /**
         * Kept so that Done, and the rebuilt screens opened by Reset and Reload, all return to the
         * same previous screen.
         */
        private final class_437 parent;
        private class_342 radiusField;
        private class_342 baseAccelField;
        private class_342 exponentField;
        private class_342 maxSpeedField;
        private class_342 intervalField;
        /**
         * The toggles' change callbacks do nothing, so their states reach the config only when
         * applyFromFields reads them during Save.
         */
        private class_5676<Boolean> enabledBtn;
        private class_5676<Boolean> pullFullBtn;
        private class_5676<Boolean> respectDelayBtn;
        private class_5676<Boolean> debugBtn;

        public JalreraConfigScreen(class_437 parent) {
            super(class_2561.method_43471("jalrera.config.title"));
            this.parent = parent;
        }

        @Override
        protected void method_25426() {
            super.method_25426();
            // Centered title
            this.method_37063(new class_7842(this.field_22789 / 2 - 100, 20, 200, 20, class_2561.method_43471("jalrera.config.title"), this.field_22793));

            // The label column (150), gap (10) and input column (160) add up to 320 px, spanning
            // from centre minus 155 to centre plus 165; with a width of 400 the panel starts at x
            // 45 and the inputs at x 205.
            int left = this.field_22789 / 2 - 155; // panel left
            int labelW = 150;
            int fieldW = 160;
            // Rows advance by 24 px, or 28 px after the max-speed and interval rows: enabled at
            // 60, radius 84, acceleration 108, exponent 132, max speed 156, the three toggles at
            // 184, 208 and 232, interval 256, and the action buttons at 284.
            int y = 60;

            // Enabled toggle
            this.enabledBtn = this.method_37063(class_5676.method_32613(JalreraMod.getConfig().enabled)
                    .method_32617(left, y, labelW + fieldW + 10, 20,
                    class_2561.method_43471("jalrera.config.enabled"), (button, value) -> {}));
            this.enabledBtn.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.enabled.tooltip")));
            y += 24;

            // Radius
            this.method_37063(new class_7842(left, y + 4, labelW, 20, class_2561.method_43471("jalrera.config.radius"), this.field_22793));
            // Each text label is drawn 4 px below its row so it sits level with the 20 px input
            // beside it.
            this.radiusField = new class_342(this.field_22793, left + labelW + 10, y, fieldW, 20, class_2561.method_43473());
            // Seeded with Double.toString, so a radius of 8 shows as "8.0", which
            // Double.parseDouble reads back unchanged on Save.
            this.radiusField.method_1852(Double.toString(JalreraMod.getConfig().radius));
            this.radiusField.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.radius.tooltip")));
            this.method_37063(this.radiusField);
            y += 24;

            // Base acceleration
            this.method_37063(new class_7842(left, y + 4, labelW, 20, class_2561.method_43471("jalrera.config.baseAcceleration"), this.field_22793));
            this.baseAccelField = new class_342(this.field_22793, left + labelW + 10, y, fieldW, 20, class_2561.method_43473());
            this.baseAccelField.method_1852(Double.toString(JalreraMod.getConfig().baseAcceleration));
            this.baseAccelField.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.baseAcceleration.tooltip")));
            this.method_37063(this.baseAccelField);
            y += 24;

            // Exponent
            this.method_37063(new class_7842(left, y + 4, labelW, 20, class_2561.method_43471("jalrera.config.exponent"), this.field_22793));
            this.exponentField = new class_342(this.field_22793, left + labelW + 10, y, fieldW, 20, class_2561.method_43473());
            this.exponentField.method_1852(Double.toString(JalreraMod.getConfig().exponent));
            this.exponentField.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.exponent.tooltip")));
            this.method_37063(this.exponentField);
            y += 24;

            // Max speed
            this.method_37063(new class_7842(left, y + 4, labelW, 20, class_2561.method_43471("jalrera.config.maxSpeed"), this.field_22793));
            this.maxSpeedField = new class_342(this.field_22793, left + labelW + 10, y, fieldW, 20, class_2561.method_43473());
            this.maxSpeedField.method_1852(Double.toString(JalreraMod.getConfig().maxSpeed));
            this.maxSpeedField.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.maxSpeed.tooltip")));
            this.method_37063(this.maxSpeedField);
            y += 28;

            // Toggles: pull full inventories
            this.pullFullBtn = this.method_37063(class_5676.method_32613(JalreraMod.getConfig().pullFullInventories)
                    .method_32617(left, y, labelW + fieldW + 10, 20,
                    class_2561.method_43471("jalrera.config.pullFullInventories"),
                    (button, value) -> {}));
            this.pullFullBtn.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.pullFullInventories.tooltip")));
            y += 24;

            // Respect pickup delay
            this.respectDelayBtn = this.method_37063(class_5676.method_32613(JalreraMod.getConfig().respectPickupDelay)
                    .method_32617(left, y, labelW + fieldW + 10, 20,
                    class_2561.method_43471("jalrera.config.respectPickupDelay"),
                    (button, value) -> {}));
            this.respectDelayBtn.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.respectPickupDelay.tooltip")));
            y += 24;

            // Debug logging
            this.debugBtn = this.method_37063(class_5676.method_32613(JalreraMod.getConfig().debugLogging)
                    .method_32617(left, y, labelW + fieldW + 10, 20,
                    class_2561.method_43471("jalrera.config.debugLogging"),
                    (button, value) -> {}));
            this.debugBtn.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.debugLogging.tooltip")));
            y += 24;

            // Process interval ticks
            this.method_37063(new class_7842(left, y + 4, labelW, 20, class_2561.method_43471("jalrera.config.processIntervalTicks"), this.field_22793));
            this.intervalField = new class_342(this.field_22793, left + labelW + 10, y, fieldW, 20, class_2561.method_43473());
            // Integer.toString is used here because applyFromFields reads this input with
            // Integer.parseInt, which would reject text such as "20.0".
            this.intervalField.method_1852(Integer.toString(JalreraMod.getConfig().processIntervalTicks));
            this.intervalField.method_47400(class_7919.method_47407(class_2561.method_43471("jalrera.config.processIntervalTicks.tooltip")));
            this.method_37063(this.intervalField);
            y += 28;

            // Actions
            int btnW = 140;
            int btnH = 20;
            int centerX = this.field_22789 / 2;
            this.method_37063(class_4185.method_46430(class_2561.method_43471("jalrera.config.save"), btn -> {
                // The order matters: the inputs are copied into the current instance, that
                // instance is written to disk, and reloadConfig then replaces it with what was
                // just written.
                applyFromFields();
                // Uses the same loader config directory that onInitialize stored, so this call
                // matches JalreraMod.saveConfig.
                JalreraConfig.save(FabricLoader.getInstance().getConfigDir(), JalreraMod.getConfig());
                JalreraMod.reloadConfig();
            }).method_46434(centerX - btnW - 90, y, btnW, btnH).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("jalrera.config.reset"), btn -> {
                // Changes only the live in-memory config; the defaults reach disk only if Save is
                // pressed afterwards, and Reload discards them.
                var def = JalreraConfig.defaults();
                JalreraMod.getConfig().enabled = def.enabled;
                JalreraMod.getConfig().radius = def.radius;
                JalreraMod.getConfig().baseAcceleration = def.baseAcceleration;
                JalreraMod.getConfig().exponent = def.exponent;
                JalreraMod.getConfig().maxSpeed = def.maxSpeed;
                JalreraMod.getConfig().pullFullInventories = def.pullFullInventories;
                JalreraMod.getConfig().respectPickupDelay = def.respectPickupDelay;
                JalreraMod.getConfig().processIntervalTicks = def.processIntervalTicks;
                JalreraMod.getConfig().debugLogging = def.debugLogging;
                // A new screen is opened because the existing inputs still hold the old values;
                // the new screen seeds them from the changed config.
                class_310.method_1551().method_1507(new JalreraConfigScreen(parent));
            }).method_46434(centerX - btnW / 2, y, btnW, btnH).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("jalrera.config.reload"), button -> {
                // Replaces the config object with the file's contents, dropping unsaved edits and
                // any unsaved Reset.
                JalreraMod.reloadConfig();
                class_310.method_1551().method_1507(new JalreraConfigScreen(parent));
            }).method_46434(centerX + btnW / 2 + 10, y, btnW, btnH).method_46431());

            // Done button at the bottom
            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.field_22787.method_1507(this.parent))
                    .method_46434(centerX - 100, this.field_22790 - 28, 200, 20).method_46431());
        }

        /**
         * Only delegates to the superclass, because the title is a widget added in the init method
         * above.
         */
        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            super.method_25394(context, mouseX, mouseY, delta);
            // Centered title is rendered via the custom widget
        }

        /**
         * Writes directly into the shared instance returned by getConfig. When text fails to
         * parse, the previous value is kept: typing "abc" as radius leaves the old radius. No
         * range checks happen here.
         */
        private void applyFromFields() {
            var cfg = JalreraMod.getConfig();
            cfg.enabled = this.enabledBtn.method_32603();
            try { cfg.radius = Double.parseDouble(this.radiusField.method_1882()); } catch (Exception ignored) {}
            try { cfg.baseAcceleration = Double.parseDouble(this.baseAccelField.method_1882()); } catch (Exception ignored) {}
            try { cfg.exponent = Double.parseDouble(this.exponentField.method_1882()); } catch (Exception ignored) {}
            try { cfg.maxSpeed = Double.parseDouble(this.maxSpeedField.method_1882()); } catch (Exception ignored) {}
            try { cfg.processIntervalTicks = Integer.parseInt(this.intervalField.method_1882()); } catch (Exception ignored) {}
            cfg.pullFullInventories = this.pullFullBtn.method_32603();
            cfg.respectPickupDelay = this.respectDelayBtn.method_32603();
            cfg.debugLogging = this.debugBtn.method_32603();
        }
    }
}
