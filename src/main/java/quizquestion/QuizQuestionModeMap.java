/*
 * Maps quiz question mode ordinals to switch case numbers: CHECKBOX gives 1, RADIO 2, any other
 * constant 0.
 */
package quizquestion;

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

public abstract class QuizQuestionModeMap {
    public static final int[] $SwitchMap$com$quaderel$domain$quiz$QuizQuestionModeDomainModel;

    static {
        int[] mapping = new int[QuizQuestionModeDomainModel.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError, which is caught so the rest
            // of the table still loads.
            mapping[QuizQuestionModeDomainModel.CHECKBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[QuizQuestionModeDomainModel.RADIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$quiz$QuizQuestionModeDomainModel = mapping;
    }
}
