// Stand-in for ExcuseMe's PosPermissionDialog, the "please" dialog settings
// (com.araujo.jordan.excuseme.view.dialog, JitPack only): the texts of the dialog that explains a denied
// permission and offers to ask again, and of the one that sends the user to the app's settings.
// channelAns(answer) takes the user's answer to the explanation: true asks again.
package com.araujo.jordan.excuseme.view.dialog;

public final class PosPermissionDialog {
    public final String explainAgainTitle;
    public final String explainAgainExplanation;
    public final String showSettingsTitle;
    public final String showSettingsExplanation;
    private Answer answer;

    public interface Answer {
        void onAnswer(boolean yes);
    }

    public PosPermissionDialog(String explainAgainTitle, String explainAgainExplanation, String showSettingsTitle,
            String showSettingsExplanation) {
        this.explainAgainTitle = explainAgainTitle;
        this.explainAgainExplanation = explainAgainExplanation;
        this.showSettingsTitle = showSettingsTitle;
        this.showSettingsExplanation = showSettingsExplanation;
    }

    /** Sets who hears the answer to the explanation shown now. */
    public void waitFor(Answer answer) {
        this.answer = answer;
    }

    public void channelAns(boolean askAgain) {
        Answer waiting = answer;
        answer = null;
        if (waiting != null) {
            waiting.onAnswer(askAgain);
        }
    }
}
