/*
 * Creates and updates the single custom conversation that the list shows as its header row.
 * addCustomConversation builds a model with identity HEADER_ID and blank fields, then registers
 * it. updateCustomConversationContent rewrites the same model and pushes it again, so it only has
 * an effect after addCustomConversation has run.
 */
package com.pelvirio.job91company.im;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;

public class CustomConversationHelper {

    /**
     * A fixed identity, so every update targets the same conversation.
     */
    private static final String HEADER_ID = "com.91job.message.header";

    /**
     * Shared by both methods, and null until addCustomConversation runs.
     */
    private static YWCustomConversationUpdateModel mCustomConversation;

    public static void addCustomConversation(){

        mCustomConversation = new YWCustomConversationUpdateModel();
        mCustomConversation.setIdentity(HEADER_ID);
        mCustomConversation.setContent("");
        mCustomConversation.setExtraData("");
        mCustomConversation.setExtraData1("");
        mCustomConversation.setExtraData2("");
        mCustomConversation.setSubType(0);

        final YWIMKit mIMKit = IMHelper.getInstance().getIMKit();
        IYWConversationService conversationService = mIMKit.getConversationService();
        conversationService.updateOrCreateCustomConversation(mCustomConversation);
    }

    /**
     * Argument mapping: the system count goes to extra data, the title to extra data 1, the time
     * to extra data 2, the résumé count to the subtype, and the résumé time to the content.
     * ConversationListUIHelper reads them back in that mapping.
     */
    public static void updateCustomConversationContent(String systemCount,String systemTitle,String systemTime,int resumeCount,String resumeTime){
        if(mCustomConversation != null) {
            mCustomConversation.setExtraData(systemCount);
            mCustomConversation.setExtraData1(systemTitle);
            mCustomConversation.setExtraData2(systemTime);
            mCustomConversation.setSubType(resumeCount);
            mCustomConversation.setContent(resumeTime);

            final YWIMKit mIMKit = IMHelper.getInstance().getIMKit();
            IYWConversationService conversationService = mIMKit.getConversationService();
            conversationService.updateOrCreateCustomConversation(mCustomConversation);
        }

    }
}
