/*
 * Checks the counter the mod draws on the HUD by giving heads with client.input and reading each
 * drawn frame as text lines. Each test looks for the counter's backdrop fill or its count text in
 * those lines. A line ending in #70000000, the backdrop colour, marks that the counter was drawn.
 */
package com.lorrevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class HeadCounterHudTest extends StandInGame {
    @Test
    void countsHeadsAcrossSlotsAtItsPlaceAndScale() {
        // The two gives, 2 and 3, must add up to a single count of 5.
        client.input("give 2");
        client.input("give 3");
        LorreVoClient.setHeadHudScale(2.0);
        int x = LorreVoClient.getHeadHudX(427);
        int y = LorreVoClient.getHeadHudY(240);
        List<String> frame = frame();
        // At scale 2.0 the counter fills a 48-unit square, so the backdrop runs from x+3 to x+47
        // on both axes.
        assertTrue(frame.contains("fill " + (x + 3) + "," + (y + 3) + " " + (x + 47) + "," + (y + 47) + " #70000000"));
        assertTrue(frame.stream().anyMatch(drawn -> drawn.startsWith("text \"5\" ") && drawn.endsWith("#FF55FF55")));
    }

    @Test
    void countColourFollowsItsBand() {
        // The index is the count. 0 has its own colour, 1–2 and 3–4 share one each, and 5 takes
        // the colour the first test expects.
        String[] colours = {"FFAAAAAA", "FFFF5555", "FFFF5555", "FFFFFF55", "FFFFFF55", "FF55FF55"};
        for (int count = 0; count < colours.length; count++) {
            String text = "text \"" + count + "\" ";
            String colour = colours[count];
            assertTrue(frame().stream().anyMatch(drawn -> drawn.startsWith(text) && drawn.endsWith(colour)), text);
            client.input("give 1");
        }
    }

    @Test
    void hiddenWhenOffWhenTheHudIsHiddenOrUnderAScreen() {
        client.input("give 1");
        LorreVoClient.headCounterEnabled = false;
        assertNoCounter();
        LorreVoClient.headCounterEnabled = true;
        // This hides the counter too, with client.field_1690.field_1842 set.
        client.field_1690.field_1842 = true;
        assertNoCounter();
        client.field_1690.field_1842 = false;
        client.method_1507(new class_437(class_2561.method_43470("Other")) {
        });
        assertNoCounter();
    }

    private static void assertNoCounter() {
        assertTrue(frame().stream().noneMatch(drawn -> drawn.endsWith("#70000000")));
    }
}
