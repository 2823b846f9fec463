/*
 * Implements ActivityComponent. The Builder requires an AppComponent, and inject(MainActivity)
 * builds a new MainPresenter from that component's DataManager and stores it in the activity's
 * mPresenter.
 */
package com.galtador.mjk.di.component;

import com.galtador.mjk.base.BaseActivity_MembersInjector;
import com.galtador.mjk.presenter.MainPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private AppComponent appComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a fresh presenter on each inject call; a null DataManager from AppComponent raises a
   * NullPointerException with the given message.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keeps only the AppComponent; there are no scoped providers to set up.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails at build time rather than at the first inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
