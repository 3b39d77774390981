/*
 * Declares five LinearLayout rows of a settings screen and one bindable input, a
 * MainSettingViewModel kept in settingHandler. A subclass resolves the rows and passes them to the
 * constructor. It also implements setViewModel to store the model and schedule whatever binding it
 * needs.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.setting.mainsetting.MainSettingViewModel;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final LinearLayout layoutSecond;
    protected MainSettingViewModel settingHandler;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;

    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
        LinearLayout layoutFourth, LinearLayout layoutFifth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
    }

    /**
     * The only way to supply the model; the field is protected so subclasses can read it while
     * binding.
     */
    public abstract void setViewModel(MainSettingViewModel settingHandler);
}
