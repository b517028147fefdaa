/*
 * Kotlin Function1 that casts its argument to FeedbackScreen.FeedbackEvent and passes it to
 * ExampleFeedbackComposable.noOpHandler; any other type throws ClassCastException.
 */
package com.ixnonia.android.rider.feedback.submission;

import kotlin.jvm.functions.Function1;

public final class FeedbackSubmissionResultMapper implements Function1 {
    @Override
    public final Object invoke(Object event) {
        return ExampleFeedbackComposable.noOpHandler((FeedbackScreen.FeedbackEvent) event);
    }
}
