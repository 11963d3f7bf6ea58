/*
 * Builds a static int table that turns each MeshBinder.UiElement constant into a fixed case number
 * from 1 to 45, so code elsewhere can branch on a UiElement with a plain int switch. The table is
 * filled once, when the class is first initialized. Each entry is indexed by the constant's
 * ordinal(), so the numbers stay the same whatever order the enum declares its constants in. Slots
 * that are never written keep Java's default of 0, which matches none of the assigned numbers and
 * so acts as "no case".
 */
package com.melrario.SimpleHelicopterCave;

/**
 * Has only static members and no methods, so its one table is read directly through the class name
 * from the same package.
 */
class UiItemOrdinals {
    // Maps each UiElement ordinal to the case index used by switch statements over it.
    static final int[] uiElementOrdinals = new int[MeshBinder.UiElement.values().length];
    static {
        // Each line stores its case number at the constant's ordinal, and because the array length
        // equals values().length, the index is always in bounds. The catch lets a constant that is
        // missing at run time raise NoSuchFieldError without stopping the rest of the table, and
        // leaves that slot at 0.
        try { uiElementOrdinals[MeshBinder.UiElement.MAIN_MENU.ordinal()] = 1; } catch (NoSuchFieldError e) { /* nop */ }
        // Example: if RESTART were the enum's fifth constant, with ordinal 4, then
        // uiElementOrdinals[4] becomes 2, and a switch on uiElementOrdinals[e.ordinal()] lands on
        // case 2.
        try { uiElementOrdinals[MeshBinder.UiElement.RESTART.ordinal()] = 2; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.RESUME.ordinal()] = 3; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.MORE_GAMES.ordinal()] = 4; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.START.ordinal()] = 5; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.HELICOPTER_SHOP.ordinal()] = 6; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.UPGRADE_SHOP.ordinal()] = 7; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.BACK.ordinal()] = 8; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.MENU.ordinal()] = 9; } catch (NoSuchFieldError e) { /* nop */ }
        // Each number must be distinct, because giving two constants the same value here would
        // send both of them to one case.
        try { uiElementOrdinals[MeshBinder.UiElement.SCORE.ordinal()] = 10; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.CLOSE_BUTTON.ordinal()] = 11; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.YES_BUTTON.ordinal()] = 12; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.NO_BUTTON.ordinal()] = 13; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.LEFT.ordinal()] = 14; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.RIGHT.ordinal()] = 15; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.APP_NAME_TEXT.ordinal()] = 16; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.CLEAR_INFORMATION_TEXT.ordinal()] = 17; } catch (NoSuchFieldError e) { /* nop */ }
        // Paired on/off constants such as SOUND_OFF and SOUND_ON get separate numbers, so a switch
        // can tell the two states apart.
        try { uiElementOrdinals[MeshBinder.UiElement.SOUND_OFF.ordinal()] = 18; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.SOUND_ON.ordinal()] = 19; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.BGM_OFF.ordinal()] = 20; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.BGM_ON.ordinal()] = 21; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PAUSE_BUTTON.ordinal()] = 22; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.CLOSE_BUTTON_ICON.ordinal()] = 23; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.START_TEXT.ordinal()] = 24; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.DISTANCE_TEXT.ordinal()] = 25; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.BEST_TEXT.ordinal()] = 26; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.GOAL_TEXT.ordinal()] = 27; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.TELL_GAME_OVER_TEXT.ordinal()] = 28; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.TELL_HIGH_SCORE_TEXT.ordinal()] = 29; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.TAP_TO_START_TEXT.ordinal()] = 30; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.QUIT_TEXT.ordinal()] = 31; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.TAP_AND_HOLD_TO_RISE_TEXT.ordinal()] = 32; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.CONFIRM_AD_SHOW_TEXT.ordinal()] = 33; } catch (NoSuchFieldError e) { /* nop */ }
        // PERCENT_10_TEXT through PERCENT_90_TEXT take the consecutive run 34 to 42, one number
        // per constant.
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_10_TEXT.ordinal()] = 34; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_20_TEXT.ordinal()] = 35; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_30_TEXT.ordinal()] = 36; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_40_TEXT.ordinal()] = 37; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_50_TEXT.ordinal()] = 38; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_60_TEXT.ordinal()] = 39; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_70_TEXT.ordinal()] = 40; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_80_TEXT.ordinal()] = 41; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.PERCENT_90_TEXT.ordinal()] = 42; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.TELL_CLEAR_TEXT.ordinal()] = 43; } catch (NoSuchFieldError e) { /* nop */ }
        try { uiElementOrdinals[MeshBinder.UiElement.TELL_PERFECT_TEXT.ordinal()] = 44; } catch (NoSuchFieldError e) { /* nop */ }
        // MORE_GAMES_30_1000 takes the highest number, 45. A constant added to the enum later gets
        // a slot automatically through the array length, but that slot stays 0 until a line like
        // this assigns it a number.
        try { uiElementOrdinals[MeshBinder.UiElement.MORE_GAMES_30_1000.ordinal()] = 45; } catch (NoSuchFieldError e) { /* nop */ }
    }
}
