/*
 * Robolectric test of buying Pro through SettingsActivity. While unpaid, the Lite database name
 * stays, a toast says so and the result screen shows its dialog. Once Billing reports paid, the
 * Pro name is stored, survives starthome and the dialog no longer appears.
 */
package eua.popkolik;

import eua.popkolik.database.DatabaseHelper;
import eua.popkolik.stubs.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static eua.popkolik.Screens.prefs;
import static eua.popkolik.Screens.result;
import static eua.popkolik.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void storeAnswersUnpaidAgain() {
        // The paid flag is static and would otherwise leak into tests run later.
        Billing.setPaid(false);
    }

    @Test
    public void proIsStoredOnlyWhenTheStoreSaysPaid() {
        Robolectric.setupActivity(starthome.class);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);

        tap(settings, "Pro kaufen");
        assertEquals(DatabaseHelper.DBNAME, prefs().getString(starthome.PREFERENCE_NAME, null));
        assertEquals("Pro ist nicht bezahlt", ShadowToast.getTextOfLatestToast());
        // In Lite, a result screen opens a dialog.
        result(100, 1);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        Billing.setPaid(true);
        tap(settings, "Pro kaufen");
        // Reopening starthome shows that it keeps the Pro name rather than resetting it.
        Robolectric.setupActivity(starthome.class);
        assertEquals(DatabaseHelper.DBNAME_PRO, prefs().getString(starthome.PREFERENCE_NAME, null));
        // Clears the earlier Lite dialog, so a null below means the Pro result opened none.
        ShadowAlertDialog.reset();
        result(100, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
