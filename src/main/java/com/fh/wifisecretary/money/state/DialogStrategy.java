/*
 * Process-wide singleton recording which dialog from DialogState is current; the value is null
 * until setDialogState is called and is kept until overwritten.
 */
package com.fh.wifisecretary.money.state;

public class DialogStrategy {
    private static DialogStrategy dialogStrategy;

    public static DialogStrategy getInstance(){
        if(dialogStrategy == null){
            dialogStrategy = new DialogStrategy();
        }
        return dialogStrategy;
    }

    private DialogStrategy(){ }

    private DialogState dialogState;

    public DialogState getDialogState() {
        return dialogState;
    }

    public void setDialogState(DialogState dialogState) {
        this.dialogState = dialogState;
    }

    public enum DialogState{
        homeDialog,newUserDialog,signDialog,coinDialog,hbDialog,homeRedPacket_1,homeRedPacket_2,homeRedPacket_3
    }
}
