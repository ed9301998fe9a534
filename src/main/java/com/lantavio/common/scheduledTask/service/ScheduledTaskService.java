/*
 * Manages scheduled tasks. Each task is stored as a ScheduledTask row, with its request DTO kept
 * as JSON and its cron expression computed from the DTO, and is mirrored by a Quartz job
 * registered through QuartzManager. Save and edit persist the row first and then add or reschedule
 * the job. Delete removes the jobs before deleting the rows, and generateScheduledTask
 * re-registers jobs from the stored rows. Job bean lookups go through the Spring context held
 * statically by AppliactionScheduledListener, which must be set before any scheduling call.
 */
package com.lantavio.common.scheduledTask.service;

import com.lantavio.common.config.util.AppliactionScheduledListener;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.scheduledTask.dao.IScheduledTaskDAO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskGridDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskQueryDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskRequestDTO;
import com.lantavio.common.scheduledTask.entity.ScheduledTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;
import org.quartz.Job;
import org.quartz.SchedulerException;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.transaction.annotation.Transactional;

/*
 *计划任务业务实现类
 */

public class ScheduledTaskService implements  IScheduledTaskService {
	
	/**
	 * Injected by Spring; supplies paging, lookup, save, merge and delete for task rows.
	 */
	@Autowired
	private IScheduledTaskDAO scheduledTaskDAO;
	
	/**
	 * Each prefix is joined with the task id to name its Quartz objects, e.g. id 42 gives
	 * JOB_NAME_42 and TRIGGER_GROUP_NAME_42; removeJob and modifyJobTime reach an existing job
	 * only through these names, so every path must build them the same way.
	 */
	private String JOB_NAME = "JOB_NAME_";//任务名前缀
	private String JOB_GROUP_NAME = "JOB_GROUP_NAME_";//任务组名前缀
	private String TRIGGER_NAME = "TRIGGER_NAME_";//触发器名前缀
	private String TRIGGER_GROUP_NAME = "TRIGGER_GROUP_NAME_";//触发器组名前缀
	
	/**
	 * Both helpers are created per service instance rather than injected.
	 */
	private CronExpConversion cronExpConversion = new CronExpConversion();// CronExpression转换
	private QuartzManager quartzManager = new QuartzManager(); //Quartz管理器
	
	/**
	 * 分页查询计划任务
	 */
	@Transactional
	public PageDTO findPageScheduledTask(ScheduledTaskQueryDTO queryDTO) {
		// The DAO fills the page's data with entities; they are replaced in the same PageDTO with
		// grid DTOs, so its paging values are kept.
		PageDTO p = scheduledTaskDAO.findPageScheduledTask(queryDTO);
		List<ScheduledTask> entityList = (List<ScheduledTask>) p.getData();
		List<ScheduledTaskGridDTO> dtoList = new ArrayList<ScheduledTaskGridDTO>(entityList.size());
		for(ScheduledTask entity : entityList){
			ScheduledTaskGridDTO dto = new ScheduledTaskGridDTO();
			entity2dto(entity, dto);
			dtoList.add(dto);
		}
		p.setData(dtoList);
		return p;
	}
	
	/**
	 * Rebuilds the request DTO from the stored JSON in two steps, Struts2 JSONUtil to a generic
	 * object and then json-lib to the bean; either failure becomes an ApplicationException, so one
	 * unreadable row fails the whole page.
	 */
	private void entity2dto(ScheduledTask entity ,ScheduledTaskGridDTO dto){
		Object object;
		ScheduledTaskRequestDTO requestDTO = new ScheduledTaskRequestDTO();
		try {
			object = JSONUtil.deserialize(entity.getRequestDtoJson()); //JSON字符串转换成java对象
			try {
				requestDTO = (ScheduledTaskRequestDTO) JSONObject.toBean(JSONObject.fromObject(object), Class.forName("com.lantavio.common.scheduledTask.dto.ScheduledTaskRequestDTO"));
			} catch (ClassNotFoundException e) {
				throw new ApplicationException("ERROR_CONVERT_JSON_TO_BEAN/n" + e.getMessage(), e);
			}
		} catch (JSONException e) {
			throw new ApplicationException("ERROR_CONVERT_JSON_TO_BEAN/n"+ e.getMessage(), e);
		}
		dto.setScheduledTaskId(entity.getScheduledTaskId());
		// If the bean conversion yields null, title, description and company name stay unset while
		// the entity's own fields are still copied.
		if(requestDTO != null){
			dto.setTitle(requestDTO.getEtitle());
			dto.setDescription(requestDTO.getCreatedByName());
			dto.setCompanyName(requestDTO.getCompanyName());
		}
		dto.setCreateTime(entity.getCreateTime());
		dto.setLastUpdateTime(entity.getLastUpdateTime());
		dto.setScheduledTaskType(entity.getScheduledTaskType());
		dto.setTaskDate(entity.getTaskDate());
		dto.setTaskEndDate(entity.getTaskEndDate());
		dto.setTimeType(entity.getTimeType());
	}

	/**
	 * 查询计划任务
	 */
	@Transactional
	public ScheduledTaskDTO findScheduledTaskById(Long id) {
		ScheduledTaskDTO scheduledTaskDTO = new ScheduledTaskDTO();  //计划任务表
		// An unknown id gives null.
		ScheduledTask entity = scheduledTaskDAO.findById(id);
		if (entity == null) {
			return null;
		}
		// Column values are copied first; the request DTO is then rebuilt from JSON the same way
		// as for the grid.
		ScheduledTaskDTO.entity2dto(entity, scheduledTaskDTO);
		Object object;
		ScheduledTaskRequestDTO requestDTO = new ScheduledTaskRequestDTO();
		try {
			object = JSONUtil.deserialize(entity.getRequestDtoJson()); //JSON字符串转换成java对象
			try {
				requestDTO = (ScheduledTaskRequestDTO) JSONObject.toBean(JSONObject.fromObject(object), Class.forName("com.lantavio.common.scheduledTask.dto.ScheduledTaskRequestDTO"));
			} catch (ClassNotFoundException e) {
				throw new ApplicationException("ERROR_CONVERT_JSON_TO_BEAN/n" + e.getMessage(), e);
			}
		} catch (JSONException e) {
			throw new ApplicationException("ERROR_CONVERT_JSON_TO_BEAN/n"+ e.getMessage(), e);
		}
		scheduledTaskDTO.setRequestDTO(requestDTO);
		return scheduledTaskDTO;
	}

	/**
	 * 保存计划任务
	 */
	@Transactional
	public void saveScheduledTask(ScheduledTaskDTO dto) {
		ScheduledTask entity = new ScheduledTask();  //计划任务表
        ScheduledTaskDTO.dto2entity(dto, entity);
		
        //将截止日期的时间设为23:59:59
        if(entity.getTaskEndDate() != null){
        	// The end date is formatted without its time and reparsed with 23:59:59 appended, so
        	// the task covers its whole last day; on a parse failure the trace is printed and the
        	// original end date is kept.
        	SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat fmts = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        	String date_str = fmt.format(entity.getTaskEndDate()) + " 23:59:59";
        	try {
        		entity.setTaskEndDate(fmts.parse(date_str));
			} catch (ParseException e) {
				e.printStackTrace();
			}
        }
        
        // The company number comes from the request DTO, so the dto must carry a request DTO here.
        entity.setCompanyNo(dto.getRequestDTO().getCompanyNo());

		// The cron expression is derived from the whole DTO, not from the entity.
		entity.setCronExpression(cronExpConversion.convertDateToCronExp(dto));
		try {
			entity.setRequestDtoJson(JSONUtil.serialize(dto.getRequestDTO()));
		} catch (JSONException e) {
			throw new ApplicationException("ERROR_CONVERT_DTO_TO_JSON/n",e);
		}
		// Saving first assigns the id that names the Quartz job; that id is also written back into
		// the caller's dto.
		scheduledTaskDAO.save(entity);
		dto.setScheduledTaskId(entity.getScheduledTaskId());
		Long scheduledTaskId = entity.getScheduledTaskId();
		ApplicationContext ctx = AppliactionScheduledListener.ctx;
		// The entity's bean id chooses which Job bean is handed to Quartz.
		Job job = (Job) ctx.getBean(entity.getBeanId());
		
		Date taskEndDate = null;
		// For timeType on_off no end date reaches Quartz, so the trigger gets no end, while the
		// row still keeps its end date.
		if(!dto.getTimeType().equals("on_off")){
			taskEndDate = entity.getTaskEndDate();
		}
			try {
				// Cron parse errors and scheduler errors both become ERROR_CRONEXPRESSION_FAILURE.
				quartzManager.addJob(JOB_NAME+scheduledTaskId, JOB_GROUP_NAME+scheduledTaskId, TRIGGER_NAME+scheduledTaskId, TRIGGER_GROUP_NAME+scheduledTaskId, job, entity.getCronExpression(), entity.getTaskDate(), taskEndDate, dto.getRequestDTO(), entity.getReportId());
			} catch (org.springframework.expression.ParseException e) {
				throw new ApplicationException("ERROR_CRONEXPRESSION_FAILURE", e);
			} catch (SchedulerException e) {
				throw new ApplicationException("ERROR_CRONEXPRESSION_FAILURE", e);
			}
	}

	/**
	 * 修改计划任务
	 */
	@Transactional
	public void editScheduledTask(ScheduledTaskDTO dto) {
		ScheduledTask entity = null;
		String flag = "edit";
		// An id that finds a row means an update; no id or an unknown id falls through to creating
		// a new task and a new job.
		if (dto.getScheduledTaskId() != null){
			entity = scheduledTaskDAO.findById(dto.getScheduledTaskId());
			if (entity != null) {
				// The stored beanId replaces whatever the dto carried before the dto is copied to
				// the entity.
				dto.setBeanId(entity.getBeanId());
			}
		}
		if (entity == null) {
			entity = new ScheduledTask();
			flag = "new";
		}
		ScheduledTaskDTO.dto2entity(dto, entity);
		
		 //将截止日期的时间设为23:59:59
        if(entity.getTaskEndDate() != null){
        	SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat fmts = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        	String date_str = fmt.format(entity.getTaskEndDate()) + " 23:59:59";
        	try {
        		entity.setTaskEndDate(fmts.parse(date_str));
			} catch (ParseException e) {
				e.printStackTrace();
			}
        }
		
		entity.setCompanyNo(dto.getRequestDTO().getCompanyNo());
		// Both updates and creations through this path stamp the current time.
		entity.setLastUpdateTime(new Date());
		entity.setCronExpression(cronExpConversion.convertDateToCronExp(dto));
		try {
			entity.setRequestDtoJson(JSONUtil.serialize(dto.getRequestDTO()));
		} catch (JSONException e) {
			throw new ApplicationException("ERROR_CONVERT_DTO_TO_JSON/n",e);
		}
		// The entity returned by merge is used from here on, so a newly created row's id is
		// available for the job names.
		entity = scheduledTaskDAO.merge(entity);
		
		Date taskEndDate = null;
		if(!dto.getTimeType().equals("on_off")){
			taskEndDate = entity.getTaskEndDate();
		}
		
		try {
			// An existing task keeps its Quartz job and only gets a new schedule and data; a new
			// task needs its Job bean looked up and a fresh job added.
			if (flag.equals("edit")) {
				quartzManager.modifyJobTime(JOB_NAME+entity.getScheduledTaskId(), JOB_GROUP_NAME+entity.getScheduledTaskId(), TRIGGER_NAME+entity.getScheduledTaskId(), TRIGGER_GROUP_NAME+entity.getScheduledTaskId(), 
						entity.getCronExpression(), entity.getTaskDate(), taskEndDate, dto.getRequestDTO(), entity.getReportId());
			} else {
				ApplicationContext ctx = AppliactionScheduledListener.ctx;
				Job job = (Job) ctx.getBean(entity.getBeanId());
				quartzManager.addJob(JOB_NAME+entity.getScheduledTaskId(), JOB_GROUP_NAME+entity.getScheduledTaskId(), TRIGGER_NAME+entity.getScheduledTaskId(), TRIGGER_GROUP_NAME+entity.getScheduledTaskId(),
						job, entity.getCronExpression(), entity.getTaskDate(), taskEndDate, dto.getRequestDTO(), entity.getReportId());
			}
		} catch (org.springframework.expression.ParseException e) {
			throw new ApplicationException("ERROR_CRONEXPRESSION_FAILURE", e);
		} catch (SchedulerException e) {
			throw new ApplicationException("ERROR_CRONEXPRESSION_FAILURE", e);
		}
	}

	/**
	 * 删除计划任务（物理删除）
	 */
	@Transactional
	public void deleteScheduledTask(Long[] ids) {
		// Jobs are removed before rows; a failure on any id throws before deleteByIds, so that
		// call deletes no rows.
		for(Long id : ids){
				try {
					quartzManager.removeJob(JOB_NAME+id, JOB_GROUP_NAME+id, TRIGGER_NAME+id, TRIGGER_GROUP_NAME+id);
				} catch (SchedulerException e) {
					throw new ApplicationException("ERROR_REMOVEJOB_FAILURE", e);
				}
		}
		scheduledTaskDAO.deleteByIds(ids);
	}
	
	/**
	 * 生成已经创建的计划任务
	 */
	public void generateScheduledTask(){
		// Registers a Quartz job for each stored task that can be loaded and has not yet ended.
		List<ScheduledTask> allScheduled = scheduledTaskDAO.findAll();
		ApplicationContext ctx = AppliactionScheduledListener.ctx;
		Job job = null;
		
		//从JSON转换成java对象
		Object object;
		// Declared outside the loop but reassigned for each task that reaches scheduling.
		ScheduledTaskRequestDTO requestDTO = new ScheduledTaskRequestDTO();
		System.out.println("=================Init Scheduled Task START====================");
		
		// A null or empty list prints only the start and complete lines.
		if(allScheduled != null && allScheduled.size() > 0){
			for (ScheduledTask entity : allScheduled) {
				// A task whose bean or stored JSON cannot be loaded is only reported and skipped, so
				// the other tasks still load.
				try {
					job = (Job) ctx.getBean(entity.getBeanId());
				} catch (BeansException e) {
					System.out.println(entity.getBeanId() + ":任务调度出现异常");
					continue;
				}
				try {
					object = JSONUtil.deserialize(entity.getRequestDtoJson());
					try {
						requestDTO = (ScheduledTaskRequestDTO) JSONObject.toBean(JSONObject.fromObject(object), Class.forName("com.lantavio.common.scheduledTask.dto.ScheduledTaskRequestDTO"));
					} catch (ClassNotFoundException e) {
						// Unlike the skipped cases, a missing DTO class is thrown, which stops
						// loading every later task.
						throw new ApplicationException("ERROR_CONVERT_JSON_TO_BEAN/n" + e.getMessage(), e);
					}
				} catch (JSONException e) {
					System.out.println(entity.getRequestDtoJson() + ":任务调度出现异常");
					continue;
				}
				
				Date taskEndDate = null;
				if(!entity.getTimeType().equals("on_off")){
					taskEndDate = entity.getTaskEndDate();
				}
				
				//将已经结束的计划任务过滤掉
				if(entity.getTaskEndDate() != null && entity.getTaskEndDate().getTime() < new Date().getTime()){
					continue;
				}
				
				try {
					quartzManager.addJob(JOB_NAME+entity.getScheduledTaskId(), JOB_GROUP_NAME+entity.getScheduledTaskId(), TRIGGER_NAME+entity.getScheduledTaskId(), TRIGGER_GROUP_NAME+entity.getScheduledTaskId(),
							job, entity.getCronExpression(), entity.getTaskDate(), taskEndDate, requestDTO, entity.getReportId());
				} catch (org.springframework.expression.ParseException e) {
					// A scheduling failure is only printed, and the loop goes on with the next
					// task.
					System.out.println(entity.getCronExpression() + ":任务调度出现异常");
				} catch (SchedulerException e) {
					System.out.println(entity.getCronExpression() + ":任务调度出现异常");
				}
			}
		}
		
		System.out.println("=================Init Scheduled Task Complete====================");
	}

}
