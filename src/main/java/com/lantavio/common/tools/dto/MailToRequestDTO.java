/*
 * Carries an incoming mail together with optional overrides for the request built from it: a title
 * and description, creator, priority, seriousness, effect range, category, level, mode and company
 * numbers. The etitle and edesc getters fall back to the mail title and content when no override
 * is set, so readers always get some text. compileEtitle and compileEdesc report whether a real
 * text override exists. getConvert combines them with null checks on every numeric field to report
 * whether any override at all was supplied.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class MailToRequestDTO extends BaseDTO {

    private Long mailId;

    /**
     * 邮件标题。
     */
    private String mailTitle;

    /**
     * 邮件内容。
     */
    private String mailContent;

    /**
     * 发送人。
     */
    private String mailFrom;

    /**
     * IRequest etitle
     */
    private String etitle;

    /**
     * IRequest edesc
     */
    private String edesc;

    /**
     * 请求创建人
     */
    private Long createdByNo;

    /**
     * 优先级
     */
    private Long priorityNo;

    /**
     * 严重程度
     */
    private Long seriousnessNo;

    /**
     * 影响范围
     */
    private Long effectRangeNo;

     /**
     * 请求类型
     */
    private Long requestCategoryNo;

    /**
     * 请求级别
     */
    private Long levelNo;
    
    /**
     * 请求模式
     */
    private Long imodeNo;
    
    public MailToRequestDTO() {
    }

    public Long getMailId() {
        return mailId;
    }

    public void setMailId(Long mailId) {
        this.mailId = mailId;
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    public String getMailContent() {
        return mailContent;
    }

    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    public String getMailFrom() {
        return mailFrom;
    }

    public void setMailFrom(String mailFrom) {
        this.mailFrom = mailFrom;
    }

    /**
     * Returns the mail title when no title override was set, so this getter cannot show whether
     * etitle was given; compileEtitle answers that instead.
     */
    public String getEtitle() {
        if(null == etitle){
            return this.mailTitle;
        }
        return etitle;
    }

    public void setEtitle(String etitle) {
        this.etitle = etitle;
    }

    /**
     * Uses the same fallback as getEtitle, with the mail content as the default.
     */
    public String getEdesc() {
        if(null == edesc){
            return this.mailContent;
        }
        return edesc;
    }

    public void setEdesc(String edesc) {
        this.edesc = edesc;
    }

    public Long getCreatedByNo() {
        return createdByNo;
    }

    public void setCreatedByNo(Long createdByNo) {
        this.createdByNo = createdByNo;
    }

    public Long getPriorityNo() {
        return priorityNo;
    }

    public void setPriorityNo(Long priorityNo) {
        this.priorityNo = priorityNo;
    }

    public Long getSeriousnessNo() {
        return seriousnessNo;
    }

    public void setSeriousnessNo(Long seriousnessNo) {
        this.seriousnessNo = seriousnessNo;
    }

    public Long getEffectRangeNo() {
        return effectRangeNo;
    }

    public void setEffectRangeNo(Long effectRangeNo) {
        this.effectRangeNo = effectRangeNo;
    }

    public Long getRequestCategoryNo() {
        return requestCategoryNo;
    }

    public void setRequestCategoryNo(Long requestCategoryNo) {
        this.requestCategoryNo = requestCategoryNo;
    }

    public Long getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(Long levelNo) {
        this.levelNo = levelNo;
    }

    public Long getImodeNo() {
        return imodeNo;
    }

    public void setImodeNo(Long imodeNo) {
        this.imodeNo = imodeNo;
    }
    
    public void setCompanyNo(Long companyNo){
    	this.companyNo = companyNo;
    }
    
    /**
     * Overrides the inherited company number accessor and reads this class's own companyNo field,
     * declared just below.
     */
    @Override
    public Long getCompanyNo(){
    	return this.companyNo;
    }
    
    private Long companyNo;

    /**
     * True only when etitle is set and differs from the mail title; it reads the field directly
     * and so bypasses the getter's fallback. Example: etitle null or equal to mailTitle gives
     * false, while etitle "Disk full" with mailTitle "Help" gives true.
     */
    public boolean compileEtitle(){
    	if(this.etitle!=null&&!this.etitle.equals(mailTitle)){
    		return true;
    	}
    	return false;
    }
    
    public boolean compileEdesc(){
    	if(this.edesc!=null&&!this.edesc.equals(mailContent)){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Returns false only when all eight numeric fields are null and neither text override differs
     * from the mail; any single value makes it true. Example: only priorityNo = 3 set gives true,
     * while etitle equal to mailTitle with everything else null gives false.
     */
    public boolean getConvert(){
    	if(this.createdByNo == null&&this.priorityNo == null&&
    		this.seriousnessNo == null&&this.effectRangeNo == null&&
    		this.requestCategoryNo == null&&this.levelNo == null&&
    		this.imodeNo == null&&this.companyNo == null&&
    		!this.compileEtitle()&&
    		!this.compileEdesc()){
    		return false;
    	}else{
    		return true;
    	}
    }
    
    @Override
    public String toString(){
    	return "MailToRequestDTO [mailTitle="+this.mailTitle+", mailContent="+this.mailContent+
    	 ", mailFrom="+this.mailFrom+
         ", etitle="+this.etitle+", edesc="+this.edesc+", createdByNo="+this.createdByNo+", priorityNo="+this.priorityNo+
         ", seriousnessNo="+this.seriousnessNo+", effectRangeNo="+this.effectRangeNo+", requestCategoryNo="+this.requestCategoryNo+
         ", levelNo="+this.levelNo+", imodeNo="+this.imodeNo+", companyNo="+this.companyNo+"]";
    }
}
