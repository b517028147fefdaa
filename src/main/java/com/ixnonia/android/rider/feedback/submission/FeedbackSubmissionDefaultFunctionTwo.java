/*
 * Adapts FeedbackSubmissionPresenter's static PreviewContent$lambda$1 to a Kotlin Function0,
 * returning its result untyped.
 */
package com.ixnonia.android.rider.feedback.submission;

import kotlin.jvm.functions.Function0;

public final class FeedbackSubmissionDefaultFunctionTwo implements Function0 {
    @Override
    public final Object invoke() {
        return FeedbackSubmissionPresenter.PreviewContent$lambda$1();
    }
}
