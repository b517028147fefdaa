/*
 * Creates an AgencyRowViewHolder from a View, its parent ViewGroup and a PublishSubject of
 * Integer, each taken from a provider on every get() call. Whether rows share one subject depends
 * on how the subject provider is bound, because this factory passes along whatever that provider
 * returns.
 */
package com.ixnonia.android.rider.agencypreferences;

import android.view.View;
import android.view.ViewGroup;

import di.DaggerFactory;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

public final class AgencyPreferencesListViewFactory implements DaggerFactory {
  private final Provider<View> viewProvider;

  private final Provider<ViewGroup> groupProvider;

  private final Provider<PublishSubject<Integer>> subjectProvider;

  public AgencyPreferencesListViewFactory(
      Provider<View> viewProvider,
      Provider<ViewGroup> groupProvider,
      Provider<PublishSubject<Integer>> subjectProvider) {
    this.viewProvider = viewProvider;
    this.groupProvider = groupProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public AgencyRowViewHolder get() {
    return newInstance(viewProvider.get(), groupProvider.get(), subjectProvider.get());
  }

  public static AgencyPreferencesListViewFactory create(
      Provider<View> viewProvider,
      Provider<ViewGroup> groupProvider,
      Provider<PublishSubject<Integer>> subjectProvider) {
    return new AgencyPreferencesListViewFactory(viewProvider, groupProvider, subjectProvider);
  }

  public static AgencyRowViewHolder newInstance(
      View view, ViewGroup groups, PublishSubject<Integer> publishSubject) {
    // The holder receives the subject itself, so anything it emits reaches the subscribers
    // attached to that same subject at that moment. A PublishSubject does not replay earlier items
    // to subscribers that attach later.
    return new AgencyRowViewHolder(view, groups, publishSubject);
  }
}
