/*
 * Lets a company user edit one existing job posting, identified by the "posid" intent extra, and
 * post the changes back to the server. initViews binds the views and calls loadData, which fetches
 * the posting and fills two parallel sets of state: the text views show labels, and the fields
 * hold the coded values that are sent. Row taps in onItem open pickers, edit dialogs or child
 * activities, and onActivityResult copies their results into those fields and views. onRightClick
 * builds the save request from a mix of the fields and the current text of the views.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91.listener.HXValueResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.mine.HXCategoryActivity;
import com.pelvirio.job91company.mine.HXPosAreaActivity;
import com.pelvirio.job91company.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity provides its layout through setLayout and its view setup through initViews, and
 * receives title-bar right-button taps through onRightClick.
 */
public class HXPostEditActivity extends BaseActivity {

	private HXApplication application;
	private HXHttp http;

	private TextView tvPosName, tvCategoryName, tvSalary, tvExp, tvEdu,
			tvAreaName, tvSex, tvManNum, tvValidTime, tvType, tvContent,
			tvDemand;

	/**
	 * posid comes from the launching intent, and every load and save request is keyed by it.
	 */
	private String posid = "", posname = "";
	private String category = "";
	/**
	 * -1 is the starting value for the coded fields until the load fills them.
	 */
	private int salary = -1;
	private int edu = -1;
	private int exp = -1;
	private String area = "";
	private int sex = -1;
	private String mannum = "1";
	private int validtime = 0;
	private int type = 0;
	private String content = "";
	private String demand = "";

	@Override
	public int setLayout() {
		return R.layout.hx_post_edit;
	}

	@Override
	public void initViews() {
		// A missing extra leaves posid null, which replaces the empty default before either
		// request is built.
		posid = getIntent().getStringExtra("posid");
		setMTitle("修改岗位");
		setRightText("保存");
		enbaleBack();

		application = (HXApplication) getApplication();
		http = HXHttp.instance(this);

		tvPosName = (TextView) findViewById(R.id.tvPosName);
		tvCategoryName = (TextView) findViewById(R.id.tvCategoryName);
		tvSalary = (TextView) findViewById(R.id.tvSalary);
		tvExp = (TextView) findViewById(R.id.tvExp);
		tvEdu = (TextView) findViewById(R.id.tvEdu);
		tvAreaName = (TextView) findViewById(R.id.tvAreaName);
		tvSex = (TextView) findViewById(R.id.tvSex);
		tvManNum = (TextView) findViewById(R.id.tvManNum);
		tvValidTime = (TextView) findViewById(R.id.tvValidTime);
		tvType = (TextView) findViewById(R.id.tvType);
		tvContent = (TextView) findViewById(R.id.tvContent);
		tvDemand = (TextView) findViewById(R.id.tvDemand);

		// Loading starts only after every TextView is bound, because the success callback writes
		// straight into them.
		loadData();
	}

	/**
	 * Values are read in the order shown. If the JSON lacks a key or holds a wrong type, the
	 * exception stops the rest of the fill. The error is logged, a message is shown and the screen
	 * closes, so a partly filled form is never saved.
	 */
	private void loadData() {
		showProgress("加载中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("posid", posid);
		http.post("https://app.recruit.example/com/position//posshow", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				HXPostEditActivity.this.hideProgress();
				try {
					JSONObject obj = new JSONObject(result);
					// When success is not 1, nothing is filled and no error is shown, so the form
					// stays on the screen empty while the coded fields keep their defaults.
					if (obj.getInt("success") == 1) {
						JSONObject data = obj.getJSONObject("data");
						posname = data.getString("PosName");
						tvPosName.setText(posname);
						category = data.getString("Category");
						String CategoryName = data.getString("CategoryName");
						tvCategoryName.setText(CategoryName);
						salary = data.getInt("Salary");
						// Each stored code is converted by a helper into a position in the
						// matching label array, and the label at that position is displayed; the
						// code itself stays in the field for saving.
						tvSalary.setText(HXUtil.xinshui_small[HXUtil
								.xinshuiIndex(salary)]);
						edu = data.getInt("Edu");
						tvEdu.setText(HXUtil.xueli[HXUtil.xueliIndex(edu)]);
						exp = data.getInt("Exp");
						tvExp.setText(HXUtil.jinyang[HXUtil.jingyanIndex(exp)]);
						// Area keeps its code here, but its label is set further down, only after
						// the name check.
						area = data.getString("Area");
						sex = data.getInt("Sex");
						tvSex.setText(Util.sexs[Util.sex2Index(sex)]);
						type = data.getInt("Type");
						tvType.setText(Util.type[Util.type2Index(type)]);
						mannum = data.getString("ManNum");
						tvManNum.setText(mannum + "人");
						validtime = data.getInt("ValidTime");
						tvValidTime.setText(Util.validtimes[Util
								.validTime2Index(validtime)]);
						
						String AreaName = data.getString("AreaName");
						// The name is shown only if it is non-empty and not the literal text
						// "null"; otherwise the view keeps whatever the layout holds.
						if (AreaName != null && !AreaName.equals("")
								&& !AreaName.equals("null")) {
							tvAreaName.setText(AreaName);
						}

						HXPostEditActivity.this.content = data.getString("Content");
						// The longer sequence is replaced first. If the order were reversed,
						// "＼r＼n" would become "＼r" plus a newline, and a stray "＼r" would be left
						// in the text.
						HXPostEditActivity.this.content = HXPostEditActivity.this.content.replace("＼r＼n", "\n");
						HXPostEditActivity.this.content = HXPostEditActivity.this.content.replace("＼n", "\n");
						tvContent.setText(HXPostEditActivity.this.content);
						demand = data.getString("Demand");
						demand = demand.replace("＼r＼n", "\n");
						demand = demand.replace("＼n", "\n");
						tvDemand.setText(demand);
					}
				} catch (Exception e) {
					HXLog.e("==error = " + e.getMessage());
					HXPostEditActivity.this.showToast("加载失败,检查网络!");
					HXPostEditActivity.this.finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch requires its own request code paired with a fixed result code and a non-null
		// intent: 100/200 for category, 300/400 for area, and 500/250 or 700/250 for the text
		// editors. Any other combination, such as a cancelled picker, leaves the form unchanged.
		if (requestCode == 100 && resultCode == 200 && data != null) {
			String code = data.getStringExtra("code");
			String name = data.getStringExtra("name");
			tvCategoryName.setText(name);
			// Only the code is saved, so the name shown in the view and the code sent to the
			// server come from the same picker result.
			category = code;
		} else if (requestCode == 300 && resultCode == 400 && data != null) {
			String code = data.getStringExtra("code");
			String name = data.getStringExtra("name");
			tvAreaName.setText(name);
			area = code;
		} else if (requestCode == 500 && resultCode == 250 && data != null) {
			// Only the view changes here. onRightClick reads the content from tvContent rather
			// than from the field, so this edited text is what gets saved.
			String ret = data.getStringExtra("content");
			tvContent.setText(ret);
		} else if (requestCode == 700 && resultCode == 250 && data != null) {
			String ret = data.getStringExtra("content");
			tvDemand.setText(ret);
		}
	}

	@Override
	public void onRightClick() {
		super.onRightClick();
		showProgress("保存中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("posid", posid);
		// The name is read from the view rather than from posname. Both are updated together by
		// the load and by the edit dialog.
		param.put("posname", tvPosName.getText().toString());
		param.put("category", category);
		// Integer codes are sent as decimal strings, so an unset -1 would be sent as "-1".
		param.put("salary", salary + "");
		param.put("edu", edu + "");
		param.put("exp", exp + "");
		param.put("area", area + "");
		param.put("sex", sex + "");
		param.put("mannum", mannum);
		param.put("validtime", validtime + "");
		param.put("type", type + "");
		param.put("content", tvContent.getText().toString());
		param.put("demand", tvDemand.getText().toString());
		http.post("https://app.recruit.example/com/position//posedit", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				HXPostEditActivity.this.hideProgress();
				try {
					JSONObject obj = new JSONObject(content);
					// Any other success value, or a response that cannot be parsed, shows the
					// toast, and the progress is already hidden.
					if (obj.getInt("success") == 1) {
						HXPostEditActivity.this.popSingle("修改岗位成功", "确定", new HXDialogListener() {
							@Override
							public void onClick() {
								super.onClick();
								HXPostEditActivity.this.finish();
							}
						});
					} else {
						HXPostEditActivity.this.showToast("保存失败,检查网络!");
					}
				} catch (Exception e) {
					HXPostEditActivity.this.showToast("保存失败,检查网络!");
				}
			}
		});
	}

	/**
	 * Receives the tapped row view and branches on its id. Every branch changes only the local
	 * state; nothing is sent until onRightClick runs.
	 */
	public void onItem(View v) {
		switch (v.getId()) {
		case R.id.rl_categoryname:
			// 岗位名称
			popEditDialog("岗位名称", tvPosName.getText().toString(),
					new HXValueResultListener() {
						@Override
						public void onResule(String content) {
							super.onResule(content);
							posname = content;
							tvPosName.setText(posname);
						}
					});
			break;
		// The category picker reports back through onActivityResult with request code 100.
		case R.id.rl_category:
			// 分类
			Intent intent = new Intent(this, HXCategoryActivity.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.rl_salary:
			// 薪水
			popItemsSelect(tvSalary, HXUtil.xinshui_small,
					new HXItemSelectListener() {
						@Override
						public void onSelected(int index) {
							// Translates the list position into a salary code. Positions 10 to 14
							// map to fixed codes; for example, 11 gives 12 and 14 gives 24. Every
							// other position gives index - 1, so 0 gives -1 and 5 gives 4.
							switch (index) {
							case 10:
								HXPostEditActivity.this.salary = 10;
								break;
							case 11:
								HXPostEditActivity.this.salary = 12;
								break;
							case 12:
								HXPostEditActivity.this.salary = 14;
								break;
							case 13:
								HXPostEditActivity.this.salary = 16;
								break;
							case 14:
								HXPostEditActivity.this.salary = 24;
								break;
							default:
								HXPostEditActivity.this.salary = index - 1;
								break;
							}
						}
					});
			break;
		case R.id.rl_work:
			// 经验
			popItemsSelect(tvExp, HXUtil.jinyang, new HXItemSelectListener() {
				@Override
				public void onSelected(int index) {
					// Positions 11 and 12 map to 90 and 95. All other positions give index - 1,
					// for example 3 gives 2.
					switch (index) {
					case 11:
						HXPostEditActivity.this.exp = 90;
						break;
					case 12:
						HXPostEditActivity.this.exp = 95;
						break;
					default:
						HXPostEditActivity.this.exp = index - 1;
						break;
					}
				}
			});
			break;
		case R.id.rl_edu:
			// 学历
			popItemsSelect(tvEdu, HXUtil.xueli, new HXItemSelectListener() {
				@Override
				public void onSelected(int index) {
					// Education skips a value: position 0 gives -1, position 1 gives 2 and
					// position 2 gives 3.
					if (index == 0) {
						HXPostEditActivity.this.edu = index - 1;
					} else {
						HXPostEditActivity.this.edu = index + 1;
					}
				}
			});
			break;
		case R.id.rl_area:
			// 地区
			Intent intent2 = new Intent(this, HXPosAreaActivity.class);
			startActivityForResult(intent2, 300);
			break;
		case R.id.rl_sex:
			// 性别
			popItemsSelect(tvSex, Util.sexs, new HXItemSelectListener() {
				@Override
				public void onSelected(int index) {
					// Position 0 gives -1, and every other position keeps its own number, so 1
					// gives 1 and 2 gives 2.
					if (index == 0) {
						HXPostEditActivity.this.sex = index - 1;
					} else {
						HXPostEditActivity.this.sex = index;
					}
				}
			});
			break;
		case R.id.rl_mannum:
			// 人数
			popItemsSelect(tvManNum, Util.mannums, new HXItemSelectListener() {
				@Override
				public void onSelected(int index) {
					// The head count is stored as the label string itself rather than as a code,
					// and the same string is shown with the "人" suffix.
					tvManNum.setText(Util.mannums[index] + "人");
					HXPostEditActivity.this.mannum = Util.mannums[index];
				}
			});
			break;
		case R.id.rl_validtime:
			// 有效期
			popItemsSelect(tvValidTime, Util.validtimes,
					new HXItemSelectListener() {
						@Override
						public void onSelected(int index) {

							// Positions 1 to 3 map to 30, 185 and 365, and position 0 gives -1.
							// Any other position falls to the default case, which leaves validtime
							// at its previous value.
							switch (index) {
							case 0:
								HXPostEditActivity.this.validtime = -1;
								break;
							case 1:
								HXPostEditActivity.this.validtime = 30;
								break;
							case 2:
								HXPostEditActivity.this.validtime = 185;
								break;
							case 3:
								HXPostEditActivity.this.validtime = 365;
								break;
							default:
								break;
							}

						}
					});
			break;
		case R.id.rl_type:
			// 类型
			popItemsSelect(tvType, Util.type, new HXItemSelectListener() {
				@Override
				public void onSelected(int index) {
					// This uses the same rule as sex: position 0 gives -1, and any other position
					// keeps its index.
					if (index == 0) {
						HXPostEditActivity.this.type = index - 1;
					} else {
						HXPostEditActivity.this.type = index;
					}
				}
			});
			break;
		case R.id.rl_content:
			// 工作内容
			Intent in = new Intent(this, HXTextEditActivity.class);
			// The current view text is passed in as the editor's starting text. The edited result
			// comes back with request code 500 and is written only to tvContent.
			in.putExtra("content", tvContent.getText().toString());
			in.putExtra("title", "工作内容");
			startActivityForResult(in, 500);
			break;
		case R.id.rl_demand:
			// 任职要求
			Intent abc = new Intent(this, HXTextEditActivity.class);
			abc.putExtra("content", tvDemand.getText().toString());
			abc.putExtra("title", "任职要求");
			// This works like the content editor, but uses request code 700 so that
			// onActivityResult sends the result to tvDemand.
			startActivityForResult(abc, 700);
			break;
		default:
			break;
		}
	}

}
