/*
 * Adapts FeedbackSubmissionComposables' static PreviewContent$lambda$0 to a Kotlin Function0,
 * returning its result untyped.
 */
package com.ixnonia.android.rider.feedback.submission;

import kotlin.jvm.functions.Function0;

public final class FeedbackSubmissionDefaultTitleFunction implements Function0 {
    @Override
    public final Object invoke() {
        return FeedbackSubmissionComposables.PreviewContent$lambda$0();
    }
}
