/*
 * Holds a game role as three strings. When a report carries a role, ReportUseInfoUtils copies them
 * into role_id, role_name and role_grade; toString prints all three.
 */
package com.garralio.bean;

/**
 * The game's role, sent with the data reports and shown by pay.
 */
public class JURolerInfo {
	private String role_Id;
	private String role_Name;
	/**
	 * The grade is a String, so a level such as 12 travels as the text "12".
	 */
	private String role_Grade;

	public String getRole_Id() {
		return role_Id;
	}

	public void setRole_Id(String role_Id) {
		this.role_Id = role_Id;
	}

	public String getRole_Name() {
		return role_Name;
	}

	public void setRole_Name(String role_Name) {
		this.role_Name = role_Name;
	}

	public String getRole_Grade() {
		return role_Grade;
	}

	public void setRole_Grade(String role_Grade) {
		this.role_Grade = role_Grade;
	}

	@Override
	public String toString() {
		return "JURolerInfo [role_Id=" + role_Id + ", role_Name=" + role_Name + ", role_Grade="
				+ role_Grade + "]";
	}
}
