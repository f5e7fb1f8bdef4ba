// Stand-in for libvlc-all 3.6.0's org.videolan.libvlc.Dialog (the native engine cannot run on this
// JVM): the stand-in reads plain HTTP, which asks no login or question, so it raises no dialog.
package org.videolan.libvlc;

import org.videolan.libvlc.interfaces.ILibVLC;

public abstract class Dialog {
    public static void setCallbacks(ILibVLC libVLC, Callbacks callbacks) {
    }

    public void dismiss() {
    }

    public interface Callbacks {
        void onDisplay(ErrorMessage dialog);

        void onDisplay(LoginDialog dialog);

        void onDisplay(QuestionDialog dialog);

        void onDisplay(ProgressDialog dialog);

        void onCanceled(Dialog dialog);

        void onProgressUpdate(ProgressDialog dialog);
    }

    public static class ErrorMessage extends Dialog {
    }

    public static class LoginDialog extends Dialog {
    }

    public static class ProgressDialog extends Dialog {
    }

    public static class QuestionDialog extends Dialog {
        public static final int TYPE_NORMAL = 0;
        private final int questionType;

        QuestionDialog(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void postAction(int action) {
            dismiss();
        }
    }
}
