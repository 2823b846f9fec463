/*
 * Injects a presenter into each supported fragment. Each inject overload forwards to a private
 * injectX method, which builds a fresh presenter around the DataManager taken from the parent
 * AppComponent and hands it to BaseFragment_MembersInjector.injectMPresenter. Presenters are never
 * cached here, so every inject call creates a new one, while all of them share the single
 * DataManager that AppComponent caches. The builder requires both a FragmentModule and an
 * AppComponent, and the Activity from FragmentModule is cached per component instance.
 */
package com.galtador.mjk.di.component;

import android.app.Activity;

import com.galtador.mjk.base.BaseFragment_MembersInjector;
import com.galtador.mjk.di.module.FragmentModule;
import com.galtador.mjk.di.module.FragmentModule_ProvideActivityFactory;
import com.galtador.mjk.presenter.CurrencyPresenter;
import com.galtador.mjk.presenter.DevicePresenter;
import com.galtador.mjk.presenter.FindPswPresenter;
import com.galtador.mjk.presenter.InstallAddPresenter;
import com.galtador.mjk.presenter.InstallRecordPresenter;
import com.galtador.mjk.presenter.LoginPresenter;
import com.galtador.mjk.presenter.MaintenanceAddPresenter;
import com.galtador.mjk.presenter.ModifyDevnamePresenter;
import com.galtador.mjk.presenter.MsgPresenter;
import com.galtador.mjk.presenter.RepairAddPresenter;
import com.galtador.mjk.presenter.RepairRecordPresenter;
import com.galtador.mjk.presenter.ResetpswPresenter;
import com.galtador.mjk.presenter.SettingPresenter;
import com.galtador.mjk.presenter.SignUpPresenter;
import com.galtador.mjk.presenter.SmartConfigPresenter;
import com.galtador.mjk.presenter.UserManagePresenter;
import com.galtador.mjk.presenter.WallMounterGasBoilerPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Parent component and the only source of DataManager in this class; it is read each time a
   * presenter is built.
   */
  private AppComponent appComponent;

  /**
   * Built on the first getActivity call and reused after that.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Only wiring happens here; presenters are built later, when inject is called.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * checkNotNull turns a null DataManager from the parent into a NullPointerException with this
   * message, before the presenter's constructor runs.
   */
  @SuppressWarnings("unchecked")
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new FindPswPresenter on each call, sharing the parent's cached DataManager with every other
   * presenter.
   */
  @SuppressWarnings("unchecked")
  private FindPswPresenter getFindPswPresenter() {
    return new FindPswPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built the same way as the login presenter: one DataManager argument and no other dependency
   * from this component.
   */
  @SuppressWarnings("unchecked")
  private SignUpPresenter getSignUpPresenter() {
    return new SignUpPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each DeviceFragment injection gets its own DevicePresenter instance.
   */
  @SuppressWarnings("unchecked")
  private DevicePresenter getDevicePresenter() {
    return new DevicePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * None of these presenters receives the Activity; the Activity provider is used only by
   * getActivity.
   */
  @SuppressWarnings("unchecked")
  private MsgPresenter getMsgPresenter() {
    return new MsgPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SmartConfigPresenter takes only DataManager, the same cached instance the other presenters
   * get.
   */
  @SuppressWarnings("unchecked")
  private SmartConfigPresenter getSmartConfigPresenter() {
    return new SmartConfigPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * If the parent returns a null DataManager, injection stops here and the fragment's presenter is
   * never set.
   */
  @SuppressWarnings("unchecked")
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built for WallMounterGasBoilerFragment, with a new instance on every injection.
   */
  @SuppressWarnings("unchecked")
  private WallMounterGasBoilerPresenter getWallMounterGasBoilerPresenter() {
    return new WallMounterGasBoilerPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built per call with the shared DataManager.
   */
  @SuppressWarnings("unchecked")
  private CurrencyPresenter getCurrencyPresenter() {
    return new CurrencyPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The returned presenter belongs to the fragment that receives it; this component keeps no
   * reference to it.
   */
  @SuppressWarnings("unchecked")
  private UserManagePresenter getUserManagePresenter() {
    return new UserManagePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ModifyDevnamePresenter also takes only DataManager.
   */
  @SuppressWarnings("unchecked")
  private ModifyDevnamePresenter getModifyDevnamePresenter() {
    return new ModifyDevnamePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectRepairAddFragment.
   */
  @SuppressWarnings("unchecked")
  private RepairAddPresenter getRepairAddPresenter() {
    return new RepairAddPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectRepairRecorFragment.
   */
  @SuppressWarnings("unchecked")
  private RepairRecordPresenter getRepairRecordPresenter() {
    return new RepairRecordPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for both InstallAddFragment and InstallAddFragment2, but each injection still builds a
   * separate presenter.
   */
  @SuppressWarnings("unchecked")
  private InstallAddPresenter getInstallAddPresenter() {
    return new InstallAddPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectInstallRecorFragment.
   */
  @SuppressWarnings("unchecked")
  private InstallRecordPresenter getInstallRecordPresenter() {
    return new InstallRecordPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectResetpswFragment.
   */
  @SuppressWarnings("unchecked")
  private ResetpswPresenter getResetpswPresenter() {
    return new ResetpswPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectMaintenanceAddFragment.
   */
  @SuppressWarnings("unchecked")
  private MaintenanceAddPresenter getMaintenanceAddPresenter() {
    return new MaintenanceAddPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only the Activity provider is wrapped in DoubleCheck, and FragmentModule's activity method
   * first runs on getActivity, not at build. The parent component is stored as given.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * Returns the same Activity on every call for this component instance.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * The overload is chosen by the argument's compile-time type. Injecting the same fragment twice
   * builds and injects a second presenter.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(FindPswFragment findPswFragment) {
    injectFindPswFragment(findPswFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  /**
   * Path: injectDeviceFragment, then getDevicePresenter, then the base-fragment injector.
   */
  @Override
  public void inject(DeviceFragment deviceFragment) {
    injectDeviceFragment(deviceFragment);
  }

  /**
   * Nothing carries over between calls; each call gets a fresh MsgPresenter.
   */
  @Override
  public void inject(MsgFragment msgFragment) {
    injectMsgFragment(msgFragment);
  }

  @Override
  public void inject(SmartConfigFragment smartConfigFragment) {
    injectSmartConfigFragment(smartConfigFragment);
  }

  /**
   * A new SettingPresenter is built on each call.
   */
  @Override
  public void inject(SettingFragment settingFragment) {
    injectSettingFragment(settingFragment);
  }

  @Override
  public void inject(WallMounterGasBoilerFragment wallMounterGasBoilerFragment) {
    injectWallMounterGasBoilerFragment(wallMounterGasBoilerFragment);
  }

  @Override
  public void inject(CurrencyFragment currencyFragment) {
    injectCurrencyFragment(currencyFragment);
  }

  @Override
  public void inject(UserManageFragment userManageFragment) {
    injectUserManageFragment(userManageFragment);
  }

  @Override
  public void inject(ModifyDevnameFragment modifyDevnameFragment) {
    injectModifyDevnameFragment(modifyDevnameFragment);
  }

  @Override
  public void inject(RepairAddFragment repairAddFragment) {
    injectRepairAddFragment(repairAddFragment);
  }

  @Override
  public void inject(RepairRecorFragment repairRecorFragment) {
    injectRepairRecorFragment(repairRecorFragment);
  }

  /**
   * InstallAddFragment2 receives an InstallAddPresenter, the same presenter class that
   * InstallAddFragment receives.
   */
  @Override
  public void inject(InstallAddFragment2 installAddFragment2) {
    injectInstallAddFragment2(installAddFragment2);
  }

  @Override
  public void inject(InstallAddFragment installAddFragment) {
    injectInstallAddFragment(installAddFragment);
  }

  @Override
  public void inject(InstallRecorFragment installRecorFragment) {
    injectInstallRecorFragment(installRecorFragment);
  }

  @Override
  public void inject(ResetpswFragment resetpswFragment) {
    injectResetpswFragment(resetpswFragment);
  }

  @Override
  public void inject(MaintenanceAddFragment maintenanceAddFragment) {
    injectMaintenanceAddFragment(maintenanceAddFragment);
  }

  /**
   * inject ignores the returned instance; what matters is that the presenter is set on the
   * fragment.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * The presenter is built before it is stored, so if building throws, this method never touches
   * the fragment.
   */
  private FindPswFragment injectFindPswFragment(FindPswFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getFindPswPresenter());
    return instance;
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSignUpPresenter());
    return instance;
  }

  private DeviceFragment injectDeviceFragment(DeviceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDevicePresenter());
    return instance;
  }

  private MsgFragment injectMsgFragment(MsgFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMsgPresenter());
    return instance;
  }

  private SmartConfigFragment injectSmartConfigFragment(SmartConfigFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSmartConfigPresenter());
    return instance;
  }

  /**
   * The presenter is set through the base-fragment injector, so the fragment only needs to extend
   * the base fragment that injector targets.
   */
  private SettingFragment injectSettingFragment(SettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private WallMounterGasBoilerFragment injectWallMounterGasBoilerFragment(
      WallMounterGasBoilerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWallMounterGasBoilerPresenter());
    return instance;
  }

  private CurrencyFragment injectCurrencyFragment(CurrencyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCurrencyPresenter());
    return instance;
  }

  private UserManageFragment injectUserManageFragment(UserManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUserManagePresenter());
    return instance;
  }

  private ModifyDevnameFragment injectModifyDevnameFragment(ModifyDevnameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getModifyDevnamePresenter());
    return instance;
  }

  private RepairAddFragment injectRepairAddFragment(RepairAddFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRepairAddPresenter());
    return instance;
  }

  /**
   * RepairRecorFragment receives a RepairRecordPresenter.
   */
  private RepairRecorFragment injectRepairRecorFragment(RepairRecorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRepairRecordPresenter());
    return instance;
  }

  private InstallAddFragment2 injectInstallAddFragment2(InstallAddFragment2 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getInstallAddPresenter());
    return instance;
  }

  /**
   * This is a separate call from injectInstallAddFragment2, so the two fragments never share a
   * presenter object.
   */
  private InstallAddFragment injectInstallAddFragment(InstallAddFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getInstallAddPresenter());
    return instance;
  }

  /**
   * InstallRecorFragment receives an InstallRecordPresenter.
   */
  private InstallRecorFragment injectInstallRecorFragment(InstallRecorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getInstallRecordPresenter());
    return instance;
  }

  private ResetpswFragment injectResetpswFragment(ResetpswFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getResetpswPresenter());
    return instance;
  }

  private MaintenanceAddFragment injectMaintenanceAddFragment(MaintenanceAddFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMaintenanceAddPresenter());
    return instance;
  }

  /**
   * Unlike the application builder, both inputs here are mandatory and neither has a default.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Without a FragmentModule there is no Activity source, so build fails with
      // IllegalStateException.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      // The parent AppComponent supplies DataManager to every presenter, so it must be set before
      // build.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null module is rejected here at once with a NullPointerException.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The parent component gets the same immediate null check.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
