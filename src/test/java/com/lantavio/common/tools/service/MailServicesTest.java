/*
 * Runs the mail services against GreenMail's SMTP, POP3 and IMAP servers on their test ports, with
 * the full test context behind them. Each test first writes the stored email server settings
 * through settings(), so service methods that read stored settings reach these servers. The tests
 * cover sending, connection checks and their codes, inbox paging and scanning, the database email
 * queries, the Exchange service over IMAP, and the scan job.
 */
package com.lantavio.common.tools.service;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.lantavio.common.TestContext;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.security.entity.User;
import com.lantavio.common.tools.dao.EmailMessageQueryDTO;
import com.lantavio.common.tools.dto.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MailServicesTest {

	private static GreenMail greenMail;

	@BeforeClass
	public static void startMailServer() {
		// mail.smtp.port and mail.imap.port are standard JavaMail properties; setting them
		// system-wide points any Session built from system properties at the test ports.
		System.setProperty("mail.smtp.port", "" + ServerSetupTest.SMTP.getPort());
		System.setProperty("mail.imap.port", "" + ServerSetupTest.IMAP.getPort());
		greenMail = new GreenMail(ServerSetupTest.SMTP_POP3_IMAP);
		greenMail.start();
	}

	@AfterClass
	public static void stopMailServer() {
		greenMail.stop();
	}

	private EmailServerDTO settings(String user, String password, String exchangeUser) {
		// The server account always gets the fixed test password, so a different password argument
		// gives credentials the servers reject; saving the settings also changes what the
		// no-argument service calls use.
		greenMail.setUser(user, user, "secret");
		IEmailServerService service = TestContext.bean("emailServerService");
		EmailServerDTO dto = service.findEmail();
		dto.setSmtpServerAddress("localhost");
		dto.setSmtpServerPort((long) ServerSetupTest.SMTP.getPort());
		dto.setPop3ServerAddress("localhost");
		dto.setPop3ServerPort((long) ServerSetupTest.POP3.getPort());
		dto.setUserName(user);
		dto.setPassword(password);
		dto.setPersonal("Tester");
		// Without an Exchange user the Exchange host and connection URL are cleared; with one they
		// point at the local IMAP server.
		dto.setExchangeHostName(exchangeUser == null ? null : "localhost");
		dto.setExchangeUserName(exchangeUser);
		dto.setExchangePassword(password);
		dto.setSpecifyConnectionUrl(exchangeUser == null ? null : "imap://localhost:" + ServerSetupTest.IMAP.getPort());
		service.saveOrUpdateEmailServer(dto);
		return dto;
	}

	private EmailDTO email(String subject, String... to) {
		EmailDTO email = new EmailDTO();
		email.setTo(Arrays.asList(to));
		email.setSubject(subject);
		email.setContent("<p>" + subject + "</p>");
		return email;
	}

	private MimeMessage received(String subject) throws Exception {
		for (MimeMessage message : greenMail.getReceivedMessages()) {
			if (subject.equals(message.getSubject())) {
				return message;
			}
		}
		return null;
	}

	@Test
	public void emailServiceSendsTestsConnectionsAndScans() throws Exception {
		IEmailService service = TestContext.bean("emailService");
		EmailServerDTO conn = settings("ann@localhost", "secret", null);
		assertTrue(service.sendMail(email("hello", "bob@localhost")));
		assertEquals("Tester", ((javax.mail.internet.InternetAddress) received("hello").getFrom()[0]).getPersonal());
		// Exactly one OUTBOX row, whose toUser is the bare recipient address.
		assertEquals(1, TestContext.count("select count(*) from EmailMessage where folderName='OUTBOX' and subject=? and toUser=?", "hello", "bob@localhost"));

		File file = File.createTempFile("report", ".txt");
		FileWriter writer = new FileWriter(file);
		writer.write("attached");
		writer.close();
		assertTrue(service.sendMail(email("with file", "bob@localhost"), Arrays.asList(file)));
		// Two parts: the HTML body and the one attached file.
		assertEquals(2, ((MimeMultipart) received("with file").getContent()).getCount());

		User carol = new User();
		carol.setLoginName("carol");
		carol.setEmail("carol@localhost");
		((IUserDAO) TestContext.bean("userDAO")).save(carol);
		assertTrue(service.sendMailByLoginName("carol", "for carol", "hi"));
		assertEquals("carol@localhost", received("for carol").getRecipients(Message.RecipientType.TO)[0].toString());

		assertEquals(0, service.emailConnTest(conn));
		service.mailSmtpConnection();
		// Saving wrong credentials also changes the stored settings, which is why the no-argument
		// mailSmtpConnection below must throw.
		EmailConnectionDTO wrong = settings("ann@localhost", "wrong", null);
		assertFalse(service.receiveEmailConnTest(wrong));
		// SMTP rejects the wrong password first, so the result is 1 even though POP3 would fail
		// too.
		assertEquals(1, service.emailConnTest(wrong));
		assertFalse(service.sendMail(email("never", "bob@localhost"), wrong));
		try {
			service.mailSmtpConnection();
			fail();
		} catch (ApplicationException expected) {
		}
		conn = settings("ann@localhost", "secret", null);
		wrong.setPassword("secret");
		// With the right password and POP3 sent to port 1, SMTP passes and POP3 fails, giving 2.
		wrong.setPop3ServerPort(1L);
		assertEquals(2, service.emailConnTest(wrong));

		GreenMailUtil.sendTextEmailTest("ann@localhost", "x@localhost", "first", "one");
		GreenMailUtil.sendTextEmailTest("ann@localhost", "x@localhost", "second", "two");
		// Reading the inbox counts both delivered messages without saving them; the first scan
		// saves both, and the second finds none newer than the latest saved one.
		assertEquals(2, service.getEamilMessage(conn, 0, 10).getTotalSize());
		assertEquals(2, service.scanEmail(conn).size());
		assertEquals(0, service.scanEmail(conn).size());

		EmailMessageQueryDTO query = new EmailMessageQueryDTO();
		query.setFolderName("INBOX");
		// Descending by subject with page size 1 puts second ahead of first and of the other INBOX
		// subjects this class stores, which all sort lower.
		PageDTO page = service.getEmailMessage(query, 0, 1, "subject", "desc");
		assertEquals(1, page.getData().size());
		EmailMessageDTO second = (EmailMessageDTO) page.getData().get(0);
		assertEquals("second", second.getSubject());
		// The plain text body may carry a trailing line break, hence trim.
		assertEquals("two", service.findById(second.getEmailMessageId()).getContent().trim());
		service.deleteEmailMessage(new Long[] { second.getEmailMessageId() });
		assertEquals(0, TestContext.count("select count(*) from EmailMessage where emailMessageId=?", second.getEmailMessageId()));
	}

	@Test
	public void exchangeServiceThroughTheStandIn() throws Exception {
		IExchangeService service = TestContext.bean("exchangeService");
		EmailServerDTO dto = settings("eve@localhost", "secret", "eve@localhost");
		dto.setSpecifyConnectionUrl(null);
		assertTrue(service.exchangeConnectionTest(dto));
		dto.setExchangePassword("wrong");
		assertFalse(service.exchangeConnectionTest(dto));

		EmailDTO copied = email("to two", "a@localhost", "b@localhost");
		copied.setCc("c@localhost");
		copied.setBcc("d@localhost");
		// Two To, one Cc and one Bcc recipient give four delivered copies, since GreenMail keeps
		// one per recipient.
		assertTrue(service.sendEmail(copied));
		int copies = 0;
		for (MimeMessage message : greenMail.getReceivedMessages()) {
			copies += "to two".equals(message.getSubject()) ? 1 : 0;
		}
		assertEquals(4, copies);
		assertEquals("c@localhost", received("to two").getRecipients(Message.RecipientType.CC)[0].toString());
		// The OUTBOX row joins the two To addresses with a semicolon.
		assertEquals(1, TestContext.count("select count(*) from EmailMessage where folderName='OUTBOX' and toUser=?", "a@localhost;b@localhost"));

		GreenMailUtil.sendTextEmailTest("eve@localhost", "x@localhost", "for eve", "body");
		assertEquals("for eve", service.findEmail().get(0).getMailTitle());
		// The second call returns nothing, so mail already returned once is not returned again.
		assertEquals(0, service.findEmail().size());
	}

	@Test
	public void scanJobStoresPop3AndExchangeMail() throws Exception {
		settings("sam@localhost", "secret", null);
		GreenMailUtil.sendTextEmailTest("sam@localhost", "x@localhost", "pop mail", "body");
		new ScanEmailMessagesJob().execute(null);
		assertEquals(1, TestContext.count("select count(*) from EmailMessage where folderName='INBOX' and subject=?", "pop mail"));

		settings("sam@localhost", "secret", "xena@localhost");
		// settings registers only its first argument, so the Exchange account needs its own
		// GreenMail user.
		greenMail.setUser("xena@localhost", "xena@localhost", "secret");
		GreenMailUtil.sendTextEmailTest("xena@localhost", "x@localhost", "exchange mail", "body");
		new ScanEmailMessagesJob().execute(null);
		assertEquals(1, TestContext.count("select count(*) from EmailMessage where folderName='INBOX' and subject=?", "exchange mail"));
	}

}
