/*
 * Shows the question-manager screen titled from question_manager_title, with QuestionListFragment
 * as its only content in fl_content.
 */
package com.pelvirio.job91company.mine.activity;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.mine.fragment.QuestionListFragment;

/**
 * The company's questions from job seekers: hosts the question list.
 */
public class QuestionManagerActivity extends MBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_question_manager;
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.question_manager_title);
    }

    @Override
    protected void initView() {
        // A recreated activity gets its fragment back from the fragment manager, so the list is
        // added only when the container is still empty and is never stacked twice.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new QuestionListFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
