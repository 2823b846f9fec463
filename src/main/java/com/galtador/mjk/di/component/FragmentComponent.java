/*
 * Declares a fragment-scoped Dagger component that takes app-wide bindings from AppComponent and
 * adds those of FragmentModule, so each listed fragment can have its @Inject members filled. A
 * fragment builds the component with an AppComponent instance, then passes itself to the inject
 * overload that matches its own class. Fields it reads before that call are still unset. Each
 * fragment class needs its own overload, because Dagger only injects the members of the declared
 * parameter type.
 */
package com.galtador.mjk.di.component;

import android.app.Activity;

import com.galtador.mjk.di.module.FragmentModule;
import com.galtador.mjk.di.scope.FragmentScope;
import com.galtador.mjk.ui.fragments.CurrencyFragment;
import com.galtador.mjk.ui.fragments.DeviceFragment;
import com.galtador.mjk.ui.fragments.FindPswFragment;
import com.galtador.mjk.ui.fragments.InstallAddFragment;
import com.galtador.mjk.ui.fragments.InstallAddFragment2;
import com.galtador.mjk.ui.fragments.InstallRecorFragment;
import com.galtador.mjk.ui.fragments.LoginFragment;
import com.galtador.mjk.ui.fragments.MaintenanceAddFragment;
import com.galtador.mjk.ui.fragments.ModifyDevnameFragment;
import com.galtador.mjk.ui.fragments.MsgFragment;
import com.galtador.mjk.ui.fragments.RepairAddFragment;
import com.galtador.mjk.ui.fragments.RepairRecorFragment;
import com.galtador.mjk.ui.fragments.ResetpswFragment;
import com.galtador.mjk.ui.fragments.SettingFragment;
import com.galtador.mjk.ui.fragments.SignUpFragment;
import com.galtador.mjk.ui.fragments.SmartConfigFragment;
import com.galtador.mjk.ui.fragments.UserManageFragment;
import com.galtador.mjk.ui.fragments.WallMounterGasBoilerFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Provision method that lets code holding only the component get the Activity bound in this
     * graph, without being injected itself.
     */
    Activity getActivity();

    /**
     * The overload is chosen by static type at compile time, so a subclass of a listed fragment
     * passed here gets only its parent's fields injected.
     */
    void inject(CurrencyFragment currencyFragment);

    void inject(LoginFragment loginFragment);

    void inject(SignUpFragment signUpFragment);

    void inject(SmartConfigFragment smartConfigFragment);

    void inject(WallMounterGasBoilerFragment wallMounterGasBoilerFragment);

    void inject(DeviceFragment deviceFragment);

    void inject(SettingFragment settingFragment);

    void inject(ModifyDevnameFragment modifyDevnameFragment);

    void inject(InstallRecorFragment installRecorFragment);

    void inject(RepairRecorFragment repairRecorFragment);

    void inject(InstallAddFragment installAddFragment);

    void inject(InstallAddFragment2 installAddFragment2);

    void inject(RepairAddFragment repairAddFragment);

    void inject(MaintenanceAddFragment maintenanceAddFragment);

    void inject(UserManageFragment userManageFragment);

    void inject(MsgFragment msgFragment);

    void inject(ResetpswFragment resetpswFragment);

    void inject(FindPswFragment findPswFragment);
}
