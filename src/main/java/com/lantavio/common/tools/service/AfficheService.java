/*
 * Handles announcements: it loads AfficheInfo entities through the DAO, converts them to
 * AfficheDTOs by bean property copying, and writes DTO changes back. Reads return lists, or a
 * PageDTO whose data list is swapped from entities to DTOs. Writes create, merge, partially update
 * or delete entities. The service sets the creation time on save and keeps the stored one on
 * merge.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.tools.dao.IAfficheDAO;
import com.lantavio.common.tools.dto.AfficheDTO;
import com.lantavio.common.tools.dto.AfficheQueryDTO;
import com.lantavio.common.tools.entity.AfficheInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class AfficheService implements IAfficheService{
	@Autowired
	private IAfficheDAO afficheDAO;

	public List<AfficheDTO> findAllAffiche() {
		List<AfficheDTO> dtos = new ArrayList<AfficheDTO>();
		for (AfficheInfo aff : afficheDAO.findAll()) {
			dtos.add(entity2dto(aff));
		}
		return dtos;
	}

	public PageDTO findPagerAffiche(AfficheQueryDTO dto, int start, int limit,
			String sidx, String sord) {
		// The DAO's page holds entities; the same PageDTO is returned with its data replaced by
		// DTOs, so its paging fields pass through unchanged.
		PageDTO p = afficheDAO.findPager(dto,start,limit,sidx,sord);
		List<AfficheInfo> entities = (List<AfficheInfo>)p.getData();
		List<AfficheDTO> dtos = new ArrayList<AfficheDTO>(entities.size());
		for (AfficheInfo entity : entities) {
			AfficheDTO adto = entity2dto(entity);
			dtos.add(adto);
		}
		p.setData(dtos);
		return p;
	}
	
	@Transactional
	private AfficheDTO entity2dto(AfficheInfo entity) {
		AfficheDTO dto = new AfficheDTO();
		try{
		BeanUtils.copyProperties(dto, entity);
		}catch(Exception e){
			throw new ApplicationException("ERROR_COPY_PROPERTIES/n" + e.getMessage(), e);
		}
		return dto;
	}
	
	@Transactional
	private void dto2entity(AfficheDTO dto, AfficheInfo entity) {
		try{
		BeanUtils.copyProperties(entity, dto);
		}catch(Exception e){
			throw new ApplicationException("ERROR_COPY_PROPERTIES/n" + e.getMessage(), e);
		}
	}
	
	@Transactional
	public void saveAffiche(AfficheDTO dto) {
		// The time is stamped on the DTO before copying so that it reaches the entity; any
		// creation time the caller sent is replaced.
		dto.setAffCreaTime(Calendar.getInstance().getTime());
		AfficheInfo aff = new AfficheInfo();
		dto2entity(dto,aff);
		afficheDAO.save(aff);
	}

	@Transactional
	public void removeAffiche(Long affId) {
		afficheDAO.delete(afficheDAO.findById(affId));
	}

	@Transactional
	public void removeAffiches(Long[] affids) {
		afficheDAO.deleteByIds(affids);
		
	}

	@Transactional
	public void mergeAffiche(AfficheDTO dto) {
		AfficheInfo aff = afficheDAO.findById(dto.getAffId());
		// The stored creation time is held before the copy and restored after it, because the copy
		// would otherwise overwrite it with whatever the DTO holds, including null.
		Date d = aff.getAffCreaTime();
		dto2entity(dto,aff);
		aff.setAffCreaTime(d);
		afficheDAO.merge(aff);
	}

	@Transactional
	public List<AfficheDTO> findAfficheByName(String affTitle) {
		List<AfficheInfo> entities = afficheDAO.findByName(affTitle);
		List<AfficheDTO> dtos = new ArrayList<AfficheDTO>();
		for(AfficheInfo aff:entities){
			AfficheDTO adto = entity2dto(aff);
			dtos.add(adto);
		}
		return dtos;
	}

	@Transactional
	public void updateAfficheInfo(AfficheDTO adto) {
		AfficheInfo entity = afficheDAO.findById(adto.getAffId());
		if(adto.getAffTitle()!=null){
			entity.setAffTitle(adto.getAffTitle());
		}
		if(adto.getAffContents()!=null){
			entity.setAffContents(adto.getAffContents());
		}
		if(adto.getAffCreaTime()!=null){
			entity.setAffCreaTime(adto.getAffCreaTime());
		}
		if(adto.getAffCreator()!=null){
			entity.setAffCreator(adto.getAffCreator());
		}
		if(adto.getAffStart()!=null){
			entity.setAffStart(adto.getAffStart());
		}
		if(adto.getAffEnd()!=null){
			entity.setAffEnd(adto.getAffEnd());
		}
		
	}

	@Transactional
	public AfficheDTO findById(Long affId) {
		AfficheInfo aff = afficheDAO.findById(affId);
		return entity2dto(aff);
	}
	
	
	
}
