package com.obraren.business.service.flash;

import com.obraren.business.service.IAppModuleService;

public interface IFlashService extends IAppModuleService {
}
