/*
 * When Buy Pro is tapped, asks Billing whether Pro is paid. If it is, the Pro database name is
 * stored under starthome's preference key. If not, a toast is shown and the setting is left as it
 * was.
 */
package eua.popkolik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import eua.popkolik.database.DatabaseHelper;
import eua.popkolik.stubs.Billing;

/**
 * Switches to Pro once the store says that it is paid.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    public void onBuyProClick(View v) {
        if (Billing.isProPaid()) {
            // commit writes at once, so a starthome opened next reads the Pro name.
            getSharedPreferences("prefDatei1", MODE_PRIVATE).edit()
                    .putString(starthome.PREFERENCE_NAME, DatabaseHelper.DBNAME_PRO).commit();
        } else {
            Toast.makeText(this, "Pro ist nicht bezahlt", Toast.LENGTH_SHORT).show();
        }
    }
}
