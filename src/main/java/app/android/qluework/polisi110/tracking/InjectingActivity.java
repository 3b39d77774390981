/*
 * Base activity that runs Dagger injection before the platform onCreate, then calls the subclass's
 * initContent, so content setup can already use injected fields.
 */
package app.android.qluework.polisi110.tracking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;

public abstract class InjectingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        initContent();
    }

    public abstract void initContent();

}
