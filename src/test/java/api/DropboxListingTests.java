/*
 * Checks that file lists built from Dropbox folder listings reach the season attributes and
 * optional doxologies of October 25, 2026. It also checks that a missing folder surfaces as the
 * SDK's ListFolderErrorException. Every test reaches the network through dropboxApiHandler, so
 * DROPBOX_ACCESS_TOKEN and DROPBOX_HOST decide which server answers.
 */
package api;

import com.dropbox.core.v2.files.ListFolderErrorException;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

// the doxology lists, read from Dropbox (stubs/dropbox/with-stub runs the stand-in)
class DropboxListingTests {

    @Test
    void vespersDoxologiesOfAStandardSeasonDay() {
        CurrentSeasonAttributes csa = new CurrentSeasonAttributes(LiturgicalDayTests.interpret(2026, 10, 25));
        // A List, so the order of the files is part of what is checked.
        assertEquals(List.of("PowerPoints/BackBone/VespersDoxologiesStMary.pptx",
                "PowerPoints/Annual/Doxologies/StJohnTheBaptist.pptx",
                "PowerPoints/Annual/Doxologies/StMarkTheApostle.pptx",
                "PowerPoints/Annual/Doxologies/StMichaelTheArchangel.pptx"), csa.seasonVespersDoxologies);
    }

    @Test
    void optionalDoxologies() {
        // Compared as sets, so the order in which the folder is listed does not matter here.
        assertEquals(Set.of("PowerPoints/Doxologies/StAbraam.pptx", "PowerPoints/Doxologies/StGeorge.pptx",
                "PowerPoints/Doxologies/TheApostles.pptx"),
                new HashSet<>(LiturgicalDayTests.interpret(2026, 10, 25).getOptionalDoxologies()));
    }

    @Test
    void missingFolder() {
        ListFolderErrorException e = assertThrows(ListFolderErrorException.class,
                () -> dropboxApiHandler.getList("/PowerPoints/NoSuchFolder"));
        // The SDK parses the 409 error body into errorValue; a not_found path tag is the only
        // outcome accepted.
        assertTrue(e.errorValue.getPathValue().isNotFound());
    }
}
