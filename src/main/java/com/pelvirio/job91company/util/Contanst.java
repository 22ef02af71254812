/*
 * Holds the male and female avatar drawable pools that HXUser and HXResume pick from when a sex
 * code is set.
 */
package com.pelvirio.job91company.util;

import com.pelvirio.job91company.R;

public class Contanst {
	/**
	 * 头像
	 */
	public static final int headnans[]={R.drawable.ic_male1,R.drawable.ic_male2,R.drawable.ic_male3,R.drawable.ic_male4,
		R.drawable.ic_male5,R.drawable.ic_male6};
	public static final int headnvs[]={R.drawable.ic_female1,R.drawable.ic_female2,R.drawable.ic_female3,
		R.drawable.ic_female4,R.drawable.ic_female5,R.drawable.ic_female6};
	
	/**
	 * These lengths bound Random.nextInt, giving an index from 0 to 5 in each six-item pool.
	 */
	public static final int headmalelen=headnans.length;
	public static final int headfemalelen=headnvs.length;
}
