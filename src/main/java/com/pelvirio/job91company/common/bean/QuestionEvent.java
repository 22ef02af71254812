package com.pelvirio.job91company.common.bean;

import java.util.List;

/**
 * Sent (Event 38) when questions are acted on: the action code, the question ids and the
 * reply text.
 */
public class QuestionEvent {
    private int type;
    private List<Long> questionIds;
    private String content;

    public QuestionEvent(int type, List<Long> questionIds, String content) {
        this.type = type;
        this.questionIds = questionIds;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
