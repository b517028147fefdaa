/*
 * Base presenter that ties together a model, a clickable view and an activity navigator. start
 * subscribes to the view's clicks, and each click finishes the activity with a cancelled result
 * and no data. start then asks the createSubscription hook for any further subscription, and stop
 * disposes of both. resume and pause only forward to hooks that subclasses override, and reload
 * just clears the model.
 */
package com.ixnonia.android.rider.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixnonia.android.rider.util.ActivityNavigator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

public abstract class BasePresenter2<M extends BaseModel, V extends View & Clickable> implements ActivityPresenter<M, V> {

  /**
   * Set from createSubscription in start and disposed in stop; it stays null when the hook returns
   * nothing, as the default does.
   */
  protected Disposable subscription;
  private Disposable dataSubscription;

  protected M model;
  protected V view;
  protected ActivityNavigator eventHandler;

  private void onDataReceived(Unit unit) throws Throwable {
    // The data intent is null, so the caller receives only Activity.RESULT_CANCELED.
    this.eventHandler.finishWithResult(Activity.RESULT_CANCELED, null);
  }

  private void subscribeToData() {
    // Both scheduling steps target the Android main thread, so subscribing and the finish call
    // both run there.
    dataSubscription = view.clicks()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(unit -> onDataReceived(unit));
  }

  private void disposeDataSubscription() {
    if (dataSubscription != null) {
      dataSubscription.dispose();
      dataSubscription = null;
    }
  }

  public void reload() {
    model.clear();
  }

  public Disposable createSubscription() {
    return null;
  }

  public final View getView() {
    return view;
  }

  public void restoreState(Bundle savedState) {
    // noop
  }

  public void onPaused() {
    // noop
  }

  public void onResumed() {
    // noop
  }

  /**
   * The activity's resume and pause reach the onResumed and onPaused hooks that subclasses
   * override.
   */
  @Override
  public void resume() {
    onResumed();
  }

  @Override
  public void pause() {
    onPaused();
  }

  public void start() {
    subscribeToData();
    subscription = createSubscription();
  }

  public void setVisibility(int visibility) {
    view.setVisibility(visibility);
  }

  public void stop() {
    disposeDataSubscription();

    // This null check covers the default createSubscription, which returns null, and a second stop
    // call after the field is cleared.
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }
  }

  public BasePresenter2(M interactor, V manager, ActivityNavigator router) {
    this.model = interactor;
    this.view = manager;
    this.eventHandler = router;
  }
}
