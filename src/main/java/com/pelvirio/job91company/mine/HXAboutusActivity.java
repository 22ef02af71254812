package com.pelvirio.job91company.mine;

import com.pelvirio.job91company.mine.activity.AboutActivity;

/**
 * The older version's about page: the current version's about screen.
 */
public class HXAboutusActivity extends AboutActivity {
}
