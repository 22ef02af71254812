package com.pelvirio.job91company;

/**
 * The resume messages: the resumes the company received, as listed by HXReceiveResumeListActivity.
 */
public class HXMessageResumeListActivity extends HXReceiveResumeListActivity {
}
