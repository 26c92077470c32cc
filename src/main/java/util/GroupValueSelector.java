package util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

/**
 * Shared stateless selector returning the first capture group of a match, e.g. "app_version" for
 * the match "%app_version%".
 */
public final class GroupValueSelector extends Lambda implements Function1 {
    public static final GroupValueSelector INSTANCE = new GroupValueSelector();

    public GroupValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult match = (MatchResult) obj;
        Intrinsics.checkNotNullParameter(match, "it");
        return match.getGroupValues().get(1);
    }
}
