// Stand-in for the game's pause menu (class_433): the vanilla buttons in their grid, centred across
// and placed at a quarter of the free height. Only Back to Game acts; the others are there for the layout.
package net.minecraft;

public class class_433 extends class_437 {
    private static final String[] PAIRS = {"gui.advancements", "gui.stats", "menu.sendFeedback", "menu.reportBugs", "menu.options", "menu.shareToLan"};

    public class_433() { super(class_2561.method_43471("menu.game")); }

    @Override
    protected void method_25426() {
        int left = field_22789 / 2 - 102, top = (field_22790 - 116) / 4;
        button(left, top, 204, "menu.returnToGame", b -> method_25419());
        for (int i = 0; i < PAIRS.length; i++) button(left + i % 2 * 106, top + 24 + i / 2 * 24, 98, PAIRS[i], b -> { });
        button(left, top + 96, 204, "menu.returnToMenu", b -> { });
    }

    private void button(int x, int y, int width, String key, class_4185.class_4241 press) {
        method_37063(new class_4185(x, y, width, 20, class_2561.method_43471(key), press, class_4185.field_40754));
    }
}
