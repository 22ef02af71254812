/*
 * Edits one piece of text for the caller: the intent supplies title and starting text, the cursor
 * starts at the end, onClear empties the box, and the save button returns the text under the key
 * content with result code 250, then closes.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class HXTextEditActivity  extends BaseActivity{
	private EditText et_content;
	@Override
	public int setLayout() {
		return R.layout.hx_text_edit;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		enbaleBack();
		setRightText("保存");
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");	
		setMTitle(title);
		TextView tv_tip = (TextView) findViewById(R.id.tv_tip);
		tv_tip.setText("添加"+title+":");
		et_content = (EditText)findViewById(R.id.et_content);
		et_content.setText(content);
		et_content.setSelection(et_content.getText().toString().length());
	}
	
	public void onClear(View v){
		et_content.setText("");	
	}
	
	@Override
	public void onRightClick() {
		super.onRightClick();
		Intent intent=new Intent();
		intent.putExtra("content",et_content.getText().toString());
		// Callers must match result code 250, not RESULT_OK, to read the returned text.
		setResult(250,intent); 
		finish();
	}
}
