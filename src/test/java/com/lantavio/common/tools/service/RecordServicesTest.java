/*
 * Integration tests for record services, each looked up by bean name through TestContext and run
 * against the shared database. Each test follows the same order: it saves records, reads them back
 * through paged or list queries, edits them, then deletes them and checks that they are gone. The
 * services covered are announcements, costs and their linked event tasks, delegated tasks with
 * their calendar view and time-conflict check, event attachments, and the single mail-server and
 * SMS-account settings. Tests keep their rows apart with their own event numbers (900, 901, 902)
 * and owner names.
 */
package com.lantavio.common.tools.service;

import static org.junit.Assert.*;

import com.lantavio.common.TestContext;
import com.lantavio.common.config.attachment.dao.IAttachmentDAO;
import com.lantavio.common.config.attachment.entity.Attachment;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.security.entity.User;
import com.lantavio.common.tools.dto.*;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class RecordServicesTest {

	/**
	 * One hour in milliseconds, used to place task start and end times.
	 */
	private static final long HOUR = 3600000L;

	@Test
	public void announcements() {
		IAfficheService service = TestContext.bean("afficheService");
		// "Notice B" is saved before "Notice A", so the first row of the sorted page comes from
		// the sort and not from insertion order. "Other" does not match the "Notice" title filter.
		for (String title : new String[] { "Notice B", "Notice A", "Other" }) {
			AfficheDTO dto = new AfficheDTO();
			dto.setAffTitle(title);
			dto.setAffContents("text " + title);
			service.saveAffiche(dto);
		}
		AfficheQueryDTO query = new AfficheQueryDTO();
		query.setAffTitle("Notice");
		// Asks for page start 0 with one row, sorted by affTitle ascending. The total size still
		// counts both matches, while the data holds only "Notice A".
		PageDTO page = service.findPagerAffiche(query, 0, 1, "affTitle", "asc");
		assertEquals(2, page.getTotalSize());
		AfficheDTO first = (AfficheDTO) page.getData().get(0);
		assertEquals("Notice A", first.getAffTitle());
		assertNotNull(first.getAffCreaTime());
		assertEquals(2, service.findAfficheByName("Notice").size());

		Date created = service.findById(first.getAffId()).getAffCreaTime();
		first.setAffCreaTime(null);
		first.setAffContents("changed");
		service.mergeAffiche(first);
		AfficheDTO merged = service.findById(first.getAffId());
		assertEquals("changed", merged.getAffContents());
		assertEquals(created.getTime(), merged.getAffCreaTime().getTime());

		// Only the id and title are set. The contents must stay "changed", so updateAfficheInfo
		// does not overwrite fields with nulls.
		AfficheDTO update = new AfficheDTO();
		update.setAffId(first.getAffId());
		update.setAffTitle("Notice C");
		service.updateAfficheInfo(update);
		AfficheDTO updated = service.findById(first.getAffId());
		assertEquals("Notice C", updated.getAffTitle());
		assertEquals("changed", updated.getAffContents());

		// Other data may exist, so only a lower bound is checked, and the removals are measured
		// against this count.
		int all = service.findAllAffiche().size();
		assertTrue(all >= 3);
		service.removeAffiche(first.getAffId());
		// "Notice C" is already removed, so this list holds only "Notice B". Removing it brings
		// the total to all - 2.
		List<AfficheDTO> others = service.findAfficheByName("Notice");
		service.removeAffiches(new Long[] { others.get(0).getAffId() });
		assertEquals(all - 2, service.findAllAffiche().size());
	}

	@Test
	public void costs() {
		// The user is saved directly, so the paged cost row can show its login name and full name.
		User user = new User();
		user.setLoginName("cost.user");
		user.setFullName("Cost User");
		((IUserDAO) TestContext.bean("userDAO")).save(user);
		IEventTaskService taskService = TestContext.bean("eventTaskService");
		EventTaskDTO task = eventTask("cost.user", 900, new Date(), false);
		taskService.saveEventTask(task);

		ICostService service = TestContext.bean("costService");
		CostDTO cost = new CostDTO();
		cost.setEno(900L);
		cost.setEventType("request");
		cost.setUserId(user.getUserId());
		cost.setTaskId(task.getTaskId());
		// Saving a cost with status 2 also sets the linked task's status to 2, as the assertion
		// below shows.
		cost.setStatus(2L);
		service.saveCost(cost);
		assertEquals(Long.valueOf(2), taskService.findEventTaskById(task.getTaskId()).getTaskStatus());

		CostDTO query = new CostDTO();
		query.setEno(900L);
		query.setEventType("request");
		// Null sort field and order.
		PageDTO page = service.findPagerCost(query, 0, 10, null, null);
		assertEquals(1, page.getTotalSize());
		CostDTO row = (CostDTO) page.getData().get(0);
		assertEquals("cost.user", row.getUserName());
		assertEquals("Cost User", row.getFullName());
		assertEquals(task.getTaskId(), row.getTaskId());
		assertEquals(task.getTitle(), row.getTitle());

		// Clearing the task id and editing the cost stores the null; the old link is not kept.
		row.setTaskId(null);
		service.editCost(row);
		row = (CostDTO) service.findPagerCost(query, 0, 10, null, null).getData().get(0);
		assertNull(row.getTaskId());
		// saveCost filled progressId on the original DTO.
		assertEquals(Long.valueOf(900), service.findCostById(cost.getProgressId()).getEno());
		service.deleteCost(new Long[] { cost.getProgressId() });
		assertEquals(0, service.findPagerCost(query, 0, 10, null, null).getTotalSize());
	}

	/**
	 * Builds a request-type task titled "task of <owner>" that lasts two hours from start.
	 */
	private EventTaskDTO eventTask(String owner, long eno, Date start, boolean allDay) {
		EventTaskDTO dto = new EventTaskDTO();
		dto.setTitle("task of " + owner);
		dto.setOwner(owner);
		dto.setEno(eno);
		dto.setEventType("request");
		dto.setStartTime(start);
		dto.setEndTime(new Date(start.getTime() + 2 * HOUR));
		dto.setAllDay(allDay);
		return dto;
	}

	@Test
	public void eventTasks() {
		IEventTaskService service = TestContext.bean("eventTaskService");
		// A fixed instant keeps the times below repeatable.
		Date start = new Date(1800000000000L);
		EventTaskDTO task = eventTask("li", 901, start, false);
		service.saveEventTask(task);
		assertNotNull(service.findEventTaskById(task.getTaskId()).getCreateTime());
		EventTaskQueryDTO query = new EventTaskQueryDTO();
		query.setEno(901L);
		query.setEventType("request");
		assertEquals(1, service.findPagerEventTask(query, 0, 10).getTotalSize());
		task.setTitle("renamed");
		service.editEventTask(task);
		assertEquals("renamed", service.findEventTaskById(task.getTaskId()).getTitle());

		// The saved task runs from start to start+2h, and the probe runs from start+1h to
		// start+3h. The probe conflicts for the same owner, but not when it is all-day or belongs
		// to another owner. Its event number 1 differs from the saved 901.
		Date overlapping = new Date(start.getTime() + HOUR);
		assertTrue(service.timeConflict(eventTask("li", 1, overlapping, false)));
		assertFalse(service.timeConflict(eventTask("li", 1, overlapping, true)));
		assertFalse(service.timeConflict(eventTask("wang", 1, overlapping, false)));

		service.deleteEventTask(new Long[] { task.getTaskId() });
		assertEquals(0, service.findPagerEventTask(query, 0, 10).getTotalSize());
	}

	@Test
	public void delegatedTasks() {
		ITaskService service = TestContext.bean("taskService");
		TaskQueryDTO query = new TaskQueryDTO();
		query.setOwner("zhao");
		Date start = new Date(1800000000000L);
		// Task i runs from start+10i h to start+10i+2 h, so the three tasks run 0–2h, 10–12h and
		// 20–22h. Their statuses are null, 1 and 2.
		Long[] ids = new Long[3];
		for (int i = 0; i < 3; i++) {
			TaskDTO task = new TaskDTO();
			task.setTitle("t" + i);
			task.setOwner("zhao");
			task.setStartTime(new Date(start.getTime() + i * 10 * HOUR));
			task.setEndTime(new Date(start.getTime() + (i * 10 + 2) * HOUR));
			task.setTaskStatus(i == 0 ? null : Long.valueOf(i));
			ids[i] = service.saveTask(task);
		}
		assertEquals(3, service.findPagerTask(query, 0, 10, null, null).getTotalSize());
		// Each calendar entry is titled "[owner]title". Its style class follows the status: null
		// gives new, 1 gives processing, 2 gives complete. The loop relies on the list order
		// matching the save order.
		List<ScheduleJsonDTO> calendar = service.findAllTaskShowSchedue(query);
		String[] classes = { "new_fc-event-skin", "processing_fc-event-skin", "complete_fc-event-skin" };
		for (int i = 0; i < 3; i++) {
			assertEquals("[zhao]t" + i, calendar.get(i).getTitle());
			assertEquals(classes[i], calendar.get(i).getClassName());
		}

		TaskDTO edited = service.findById(ids[0]);
		edited.setLocation("room 1");
		service.editTask(edited);
		assertEquals("room 1", service.findById(ids[0]).getLocation());

		// The probe's 1h–3h overlaps task 0 (0–2h) for zhao; qian has no tasks.
		TaskDTO probe = new TaskDTO();
		probe.setOwner("zhao");
		probe.setStartTime(new Date(start.getTime() + HOUR));
		probe.setEndTime(new Date(start.getTime() + 3 * HOUR));
		assertTrue(service.timeConflict(probe));
		probe.setOwner("qian");
		assertFalse(service.timeConflict(probe));

		service.deleteTask(ids);
		assertEquals(0, service.findAllTask(query).size());
	}

	@Test
	public void eventAttachments() {
		// An attachment saved beforehand, which the second save call links by its id.
		Attachment existing = new Attachment();
		existing.setAttachmentName("c.txt");
		existing.setUrl("/files/c.txt");
		existing.setSize(3L);
		((IAttachmentDAO) TestContext.bean("attachmentDAO")).save(existing);
		IEventAttachmentService service = TestContext.bean("eventAttachmentService");
		// Entries are separated by "-s-" and fields by "==" (name, url, size). "a.txt" gets
		// "/files/a.txt" and size 12, while "b.txt" has blank fields that end up as a null url and
		// size 0.
		service.saveEventAttachment("a.txt==/files/a.txt==12-s-b.txt== ==-s-", 902L, "request");
		service.saveEventAttachment("admin", new Long[] { existing.getAid() }, null, 902L, "request");

		EventAttachmentDTO query = new EventAttachmentDTO();
		query.setEno(902L);
		query.setEventType("request");
		List<EventAttachmentDTO> found = service.findAllEventAttachment(query);
		// Two attachments come from the string and one from the linked existing attachment.
		assertEquals(3, found.size());
		Long[] aids = new Long[3];
		// The result order is not assumed, so each row is checked by its name.
		for (int i = 0; i < 3; i++) {
			aids[i] = found.get(i).getAid();
			String name = found.get(i).getAttachmentName();
			if (name.equals("a.txt")) {
				assertEquals("/files/a.txt", found.get(i).getUrl());
				assertEquals(Long.valueOf(12), found.get(i).getSize());
			} else if (name.equals("b.txt")) {
				assertNull(found.get(i).getUrl());
				assertEquals(Long.valueOf(0), found.get(i).getSize());
			} else {
				assertEquals("/files/c.txt", found.get(i).getUrl());
			}
		}
		service.deleteEventAttachment(aids, 902L);
		assertEquals(0, service.findAllEventAttachment(query).size());
	}

	@Test
	public void mailServerAndSmsAccountSettings() {
		IEmailServerService mail = TestContext.bean("emailServerService");
		// findEmail returns a DTO that can be filled in before any server row exists. The first
		// save inserts a row and the second updates it, so the count stays 1.
		EmailServerDTO server = mail.findEmail();
		server.setSmtpServerAddress("localhost");
		server.setSmtpServerPort(25L);
		mail.saveOrUpdateEmailServer(server);
		server = mail.findEmail();
		assertNotNull(server.getEmailServerId());
		server.setSmtpServerPort(2525L);
		mail.saveOrUpdateEmailServer(server);
		assertEquals(Long.valueOf(2525), mail.findEmail().getSmtpServerPort());
		assertEquals(1, TestContext.count("select count(*) from EmailServer"));

		ISMSAccountService sms = TestContext.bean("smsAccountService");
		// Saving an empty account creates the row. Saving the found account again reuses the same
		// said, and the count stays 1.
		sms.saveOrUpdateSMSAccount(new SMSAccountDTO());
		SMSAccountDTO account = sms.findSMSAccount();
		assertNotNull(account.getSaid());
		sms.saveOrUpdateSMSAccount(account);
		assertEquals(account.getSaid(), sms.findSMSAccount().getSaid());
		assertEquals(1, TestContext.count("select count(*) from SMSAccount"));
	}

}
