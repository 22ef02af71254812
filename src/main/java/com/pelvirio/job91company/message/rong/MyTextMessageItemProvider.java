/*
 * Shows Rong text messages with the stock TextMessageItemProvider rendering, changing only the
 * ProviderTag options: portraits shown, no sender name in summaries, and not centered.
 */
package com.pelvirio.job91company.message.rong;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showSummaryWithName = false, showPortrait = true, centerInHorizontal = false)

public class MyTextMessageItemProvider extends TextMessageItemProvider {

    public MyTextMessageItemProvider () {

    }

}
