/*
 * Looks up each view bound on a SettingActivity by its id in a source view and assigns it to the
 * matching activity field, and clears those fields again on unbind. findRequiredViewAsType fails
 * when an id is missing or the view has a different type, naming the field in its message. One
 * binding object serves one target, and a second unbind throws because the first one cleared the
 * reference.
 */
package com.cyrobex.assemblylinerejectionreworkregister.SettingView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrobex.assemblylinerejectionreworkregister.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The single-argument form searches the window's decor view, so the activity's layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_Header, "field 'txtHeader'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_Company, "field 'txtCompany'", TextView.class);
    target.SpnCompany = Utils.findRequiredViewAsType(source, R.id.Spn_Company, "field 'SpnCompany'", Spinner.class);
    target.SiteCode = Utils.findRequiredViewAsType(source, R.id.SiteCode, "field 'SiteCode'", TextView.class);
    target.SPnSiteCode = Utils.findRequiredViewAsType(source, R.id.SPn_SiteCode, "field 'SPnSiteCode'", Spinner.class);
    target.txtAccounting = Utils.findRequiredViewAsType(source, R.id.txt_Accounting, "field 'txtAccounting'", TextView.class);
    target.SPnAccounting = Utils.findRequiredViewAsType(source, R.id.SPn_Accounting, "field 'SPnAccounting'", Spinner.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to its views; any later use of
    // these fields would hit null.
    target.txtHeader = null;
    target.txtCompany = null;
    target.SpnCompany = null;
    target.SiteCode = null;
    target.SPnSiteCode = null;
    target.txtAccounting = null;
    target.SPnAccounting = null;
    target.btnSave = null;
    target.btnCancel = null;
  }
}
